/*
 * Gives BaseObserver the step that copies a base channel's harmOrder value to tracking channels,
 * in the same pattern as the freq and harmAmpl observers. It writes only when the observed
 * wrapper's own channel is the base channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class HarmOrderObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource,
): BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseChannelParamWrapper = contDataSource.getParamWrapper(baseChannel)
        // Nothing is copied unless the base wrapper and its param exist and the param's channelID
        // equals the observed wrapper's channelID.
        if (
            baseChannelParamWrapper != null
            && baseChannelParamWrapper.param != null
            && contParamWrapper.param.channelID == baseChannelParamWrapper.param!!.channelID
        ) {
            trackOnOrRevertCHs.forEach { trackOnOrRevertChannel ->
                val baseTrackManufactor = baseChannelParamWrapper.param?.harmOrder?.value
                val trackOnOrRevertCHParamWrapper = contDataSource.getParamWrapper(trackOnOrRevertChannel)
                val trackOnOrRevertCHHarmOrder = trackOnOrRevertCHParamWrapper?.param?.harmOrder
                // A target without a wrapper, param or harmOrder is skipped, and the rest of the
                // list is still processed.
                if (baseTrackManufactor != null && trackOnOrRevertCHHarmOrder != null) {
                    if (contParamWrapper.param.channelID != trackOnOrRevertChannel) {
                        // The value is always set as a Double. With base 2 and list [2, 3, 4],
                        // channels 3 and 4 get channel 2's harmOrder, and channel 2 is left alone.
                        trackOnOrRevertCHHarmOrder.setValue(baseTrackManufactor.toDouble())
                    }
                }
            }
        }
    }

}
