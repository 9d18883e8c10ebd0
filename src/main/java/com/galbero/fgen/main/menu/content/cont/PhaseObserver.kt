/*
 * Aligns the phase of tracked channels with the base channel by copying through the wrappers in
 * contDataSource, gated so that this observer acts only when its own channel is the base.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

/**
 * The utility and channel sources are handed to BaseObserver; this class itself reads only
 * contDataSource and contParamWrapper.
 */
class PhaseObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    // Copies the base channel's phase to every tracking channel other than this one.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = contDataSource.getParamWrapper(baseChannel)
        if (baseParamWrapper?.param?.channelID == contParamWrapper.param?.channelID) {
            baseParamWrapper?.param?.phase?.value?.let { v ->
                trackOnOrRevertCHs.forEach { id ->
                    contDataSource.getParamWrapper(id)?.param?.phase?.apply {
                        if (contParamWrapper.param?.channelID != id) {
                            // This observer's own channel is skipped, so it is never set to its
                            // own value.
                            setValue(v)
                        }
                    }
                }
            }
        }
    }
}
