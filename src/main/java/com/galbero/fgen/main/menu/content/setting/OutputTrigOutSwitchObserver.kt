/*
 * Mirrors the trigger-out switch of the base output channel onto the other tracked channels. Only
 * the observer whose channel is the base channel does the copying. Whenever the observed Boolean
 * changes, it also refreshes the trigger state and slope type of its own channel.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class OutputTrigOutSwitchObserver(
    val outputParamWrapper: OutputParamWrapper,
    val outputDataSource: OutputDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Boolean>(utilityDataSource, channelDataSource) {
    override fun onChanged(value: Boolean) {
        super.onChanged(value)
        // Runs after super.onChanged and passes this observer's wrapper rather than the new value,
        // so the refresh reads whatever state the wrapper holds.
        updateTrigStateAndSlopeType(outputParamWrapper)
    }

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = outputDataSource.getParamWrapper(baseChannel)
        // A null base wrapper or param gives false, so nothing is copied.
        val isBaseChannel =
            null != baseParamWrapper && null != baseParamWrapper.param &&
                    outputParamWrapper.param.channelID == baseParamWrapper.param.channelID
        if (isBaseChannel) {
            // Copy the base channel's value to every other tracked channel
            trackOnOrRevertCHs.forEach {
                val value = baseParamWrapper?.param?.trigOutSwitch?.value
                val trigOutSwitch = outputDataSource.getParamWrapper(it)?.param?.trigOutSwitch
                // A tracked channel with no wrapper, param or trigOutSwitch is skipped silently,
                // and the loop goes on to the rest of the list.
                if (null != value && null != trigOutSwitch) {
                    if (outputParamWrapper.param.channelID != it) {
                        trigOutSwitch.setValue(value)
                    }
                }
            }
        }
    }
}
