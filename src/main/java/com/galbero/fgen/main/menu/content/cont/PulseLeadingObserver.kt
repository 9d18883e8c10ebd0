/*
 * Copies the pulse leading value of a base channel into the tracked channels stored in
 * contDataSource, with the write done only by the observer attached to the base channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PulseLeadingObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    // Copies the base channel's pulse leading edge to every tracking channel other than this one.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = contDataSource.getParamWrapper(baseChannel)
        // For base 2 and tracked [1, 2], channel 2's observer passes here and then updates only
        // channel 1.
        if (baseParamWrapper?.param?.channelID == contParamWrapper.param?.channelID) {
            baseParamWrapper?.param?.pulseLeading?.value?.let { v ->
                trackOnOrRevertCHs.forEach { id ->
                    contDataSource.getParamWrapper(id)?.param?.pulseLeading?.apply {
                        if (contParamWrapper.param?.channelID != id) {
                            // Each target gets the same value read once before the loop.
                            setValue(v)
                        }
                    }
                }
            }
        }
    }

}
