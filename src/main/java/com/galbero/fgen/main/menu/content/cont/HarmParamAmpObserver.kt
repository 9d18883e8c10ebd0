/*
 * Propagates one harmonic's amplitude from this observer's channel to the tracked channels.
 * setTrackChannelValue receives the base channel and the tracked channel IDs. It acts only if this
 * observer's channel is the base. It then writes the amplitude into the harmonic at the same index
 * on every other tracked channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.HarmParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class HarmParamAmpObserver(
    val index: Int,
    val harmParamWrapper: HarmParamWrapper,
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    // Copies the harmonic amplitude to the other tracked channels when this channel is the base channel
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        contDataSource.getParamWrapper(baseChannel)?.param?.run {
            // If the base channel has no wrapper, or this channel is not the base, nothing is
            // copied.
            if (contParamWrapper.param.channelID == channelID) {
                trackOnOrRevertCHs.forEach {
                    val value = harmParamWrapper.param.harmAmp.value
                    // The target is the harmonic at this observer's index in each tracked
                    // channel's harmonic list.
                    val property = contDataSource.getParamWrapper(it)
                        ?.harmListData?.get(index)
                        ?.param?.harmAmp
                    // A null amplitude and a channel without a wrapper or harmonic list are
                    // skipped, and the source channel is never written onto itself.
                    if (value != null && property != null && contParamWrapper.param.channelID != it) {
                        property.setValue(value)
                    }
                }
            }
        }
    }
}
