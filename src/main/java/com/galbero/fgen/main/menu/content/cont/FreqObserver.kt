/*
 * Gives BaseObserver, built with the utility and channel data sources, the step that copies a base
 * channel's freq value to tracking channels. Nothing is written unless the observed wrapper's own
 * channel is the base channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class FreqObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource,
): BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseChannelParamWrapper = contDataSource.getParamWrapper(baseChannel)
        // The base wrapper and its param must exist and match the observed channel; a call for any
        // other base channel does nothing.
        if (
            baseChannelParamWrapper != null
            && baseChannelParamWrapper.param != null
            && contParamWrapper.param.channelID == baseChannelParamWrapper.param!!.channelID
        ) {
            trackOnOrRevertCHs.forEach { trackOnOrRevertChannel ->
                val baseTrackManufactor = baseChannelParamWrapper.param?.freq?.value
                val trackOnOrRevertCHParamWrapper = contDataSource.getParamWrapper(trackOnOrRevertChannel)
                val trackOnOrRevertCHFreq = trackOnOrRevertCHParamWrapper?.param?.freq
                // Channels with no wrapper, param or freq are skipped without error, and the base
                // value is written as a Double. With base 1 and list [2, 5], where channel 5 has
                // no wrapper, only channel 2 is updated.
                if (baseTrackManufactor != null && trackOnOrRevertCHFreq != null) {
                    if (contParamWrapper.param.channelID != trackOnOrRevertChannel) {
                        trackOnOrRevertCHFreq.setValue(baseTrackManufactor.toDouble())
                    }
                }
            }
        }
    }

}
