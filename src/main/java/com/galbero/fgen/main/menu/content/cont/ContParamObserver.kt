/*
 * Copies the base channel's freq value onto a list of tracking channels, but only when the given
 * wrapper belongs to the base channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper

fun copyValue(
    contParamWrapper: ContParamWrapper,
    contDataSource: ContDataSource,
    baseChannel: Int,
    trackOnOrRevertCHs: List<Int>
) {
    val baseChannelParamWrapper = contDataSource.getParamWrapper(baseChannel)
    // Goes on only if the base channel has a param and that param is the wrapper's own channel;
    // otherwise nothing changes.
    if (
        baseChannelParamWrapper != null
        && baseChannelParamWrapper.param != null
        && contParamWrapper.param.channelID == baseChannelParamWrapper.param!!.channelID
    ) {
        trackOnOrRevertCHs.forEach { trackOnOrRevertChannel ->
            val baseTrackManufactor = baseChannelParamWrapper.param?.freq?.value
            val trackOnOrRevertCHParamWrapper = contDataSource.getParamWrapper(trackOnOrRevertChannel)
            val trackOnOrRevertCHFreq = trackOnOrRevertCHParamWrapper?.param?.freq
            if (baseTrackManufactor != null && trackOnOrRevertCHFreq != null) {
                // Skips the wrapper's own channel: with base 1 and list [1, 2, 3], only channels 2
                // and 3 receive channel 1's freq.
                if (contParamWrapper.param.channelID != trackOnOrRevertChannel) {
                    trackOnOrRevertCHFreq.setValue(baseTrackManufactor.toDouble())
                }
            }
        }
    }
}
