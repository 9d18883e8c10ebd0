/*
 * Keeps the sync switch of tracked output channels equal to the base channel's. The observer for
 * one output channel acts only when its own channel is the base channel. It then copies the base's
 * syncSwitch value to each other channel in the tracked list. Observed Boolean changes themselves
 * go through BaseObserver's handling unchanged.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class OutputSyncSwitchObserver(
    val outputParamWrapper: OutputParamWrapper,
    val outputDataSource: OutputDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Boolean>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = outputDataSource.getParamWrapper(baseChannel)
        // False when the base channel has no wrapper or param, so a missing base makes the whole
        // call do nothing.
        val isBaseChannel =
            null != baseParamWrapper && null != baseParamWrapper.param &&
                    outputParamWrapper.param.channelID == baseParamWrapper.param.channelID
        // Example: base 1 with list [1, 2, 3] gives channels 2 and 3 the value only on channel 1's
        // observer; the observers for 2 and 3 skip this.
        if (isBaseChannel) {
            // Copy the base channel's value to every other tracked channel
            trackOnOrRevertCHs.forEach {
                val value = baseParamWrapper?.param?.syncSwitch?.value
                val syncSwitch = outputDataSource.getParamWrapper(it)?.param?.syncSwitch
                if (null != value && null != syncSwitch) {
                    // Skips this channel itself, so the base is never rewritten with its own
                    // value.
                    if (outputParamWrapper.param.channelID != it) {
                        syncSwitch.setValue(value)
                    }
                }
            }
        }
    }
}
