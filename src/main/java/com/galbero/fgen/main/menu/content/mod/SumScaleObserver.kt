/*
 * Pushes the base channel's sum scale to each tracking channel. An observer not bound to the base
 * channel does nothing. The copy is made in the override of BaseObserver's setTrackChannelValue,
 * which receives the list of channels.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class SumScaleObserver(val modParamWrapper: ModParamWrapper, val modDataSource: ModDataSource, val channelDataSource: ChannelDataSource, val utilityDataSource: UtilityDataSource) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParam = modDataSource.getParamWrapper(baseChannel)?.param
        // Copy the base channel's value to every tracked channel except this one
        if (baseParam != null && modParamWrapper.param?.channelID == baseParam.channelID) {
            // Example: base 3 is this observer's channel and the list is [1, 3, 4], so channels 1
            // and 4 take the value.
            trackOnOrRevertCHs.forEach { channelID ->
                val value = baseParam.sumScale.value
                val otherChannelWave = modDataSource.getParamWrapper(channelID)?.param?.sumScale
                // Channels with no parameters in modDataSource are passed over and the loop goes
                // on.
                if (value != null && otherChannelWave != null && modParamWrapper.param!!.channelID != channelID) {
                    otherChannelWave.setValue(value)
                }
            }
        }
    }
}
