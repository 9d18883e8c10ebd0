/*
 * Mirrors the base channel's period into the other tracked channels; the base wrapper and each
 * target wrapper come from contDataSource, and the copy runs only in the observer tied to the base
 * channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PeriodObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    // Copies the base channel's period to every tracking channel other than this one.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = contDataSource.getParamWrapper(baseChannel)
        // Observers for any other channel fall through here and leave all periods unchanged.
        if (baseParamWrapper?.param?.channelID == contParamWrapper.param?.channelID) {
            baseParamWrapper?.param?.period?.value?.let { p ->
                trackOnOrRevertCHs.forEach { id ->
                    contDataSource.getParamWrapper(id)?.param?.period?.apply {
                        if (contParamWrapper.param?.channelID != id) {
                            // The same base value, read once before the loop, goes to every
                            // target.
                            setValue(p)
                        }
                    }
                }
            }
        }
    }
}
