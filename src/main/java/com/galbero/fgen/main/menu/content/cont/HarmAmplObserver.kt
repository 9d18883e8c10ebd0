/*
 * Gives BaseObserver the step that copies a base channel's harmAmpl value to tracking channels, in
 * the same pattern FreqObserver uses for freq. It writes only when the observed wrapper's channel
 * is the base channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class HarmAmplObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource,
): BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseChannelParamWrapper = contDataSource.getParamWrapper(baseChannel)
        // Returns without changes when the base channel has no wrapper or param, or when it is not
        // the channel this observer's wrapper belongs to.
        if (
            baseChannelParamWrapper != null
            && baseChannelParamWrapper.param != null
            && contParamWrapper.param.channelID == baseChannelParamWrapper.param!!.channelID
        ) {
            trackOnOrRevertCHs.forEach { trackOnOrRevertChannel ->
                val baseTrackManufactor = baseChannelParamWrapper.param?.harmAmpl?.value
                val trackOnOrRevertCHParamWrapper = contDataSource.getParamWrapper(trackOnOrRevertChannel)
                val trackOnOrRevertCHHarmAmpl = trackOnOrRevertCHParamWrapper?.param?.harmAmpl
                if (baseTrackManufactor != null && trackOnOrRevertCHHarmAmpl != null) {
                    if (contParamWrapper.param.channelID != trackOnOrRevertChannel) {
                        trackOnOrRevertCHHarmAmpl.setValue(baseTrackManufactor.toDouble())
                    }
                }
            }
        }
    }

}
