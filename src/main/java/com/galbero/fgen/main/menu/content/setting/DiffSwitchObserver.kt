/*
 * Copies the differential-switch value of the channel this observer owns onto the channels that
 * track it. It does this by overriding BaseObserver's setTrackChannelValue, looking up each
 * channel's wrapper through OutputDataSource.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class DiffSwitchObserver(
    val outputParamWrapper: OutputParamWrapper,
    val outputDataSource: OutputDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Boolean>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val paramWrapper = outputDataSource.getParamWrapper(baseChannel)
        // Nothing is copied unless the base channel's wrapper exists and belongs to this
        // observer's own channel.
        if (paramWrapper != null && outputParamWrapper.param.channelID == paramWrapper.param?.channelID) {
            trackOnOrRevertCHs.forEach {
                val b = paramWrapper.param.diffSwitch.value
                val diffSwitch = outputDataSource.getParamWrapper(it)?.param?.diffSwitch
                // Skips the owning channel, channels without a wrapper and a null source value.
                // Example: base 1 with list [1, 2] sets only channel 2.
                if (b != null && diffSwitch != null && outputParamWrapper.param.channelID != it) {
                    diffSwitch.setValue(b)
                }
            }
        }
    }
}
