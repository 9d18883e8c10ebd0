/*
 * Keeps the tracked channels' pulse trailing value equal to the base channel's, fetching every
 * wrapper from contDataSource and writing only from the observer that represents the base channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PulseTrailingObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    // Copies the base channel's pulse trailing edge to every tracking channel other than this one.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = contDataSource.getParamWrapper(baseChannel)
        // Observers on non-base channels stop here, so one change is applied once rather than once
        // per observer.
        if (baseParamWrapper?.param?.channelID == contParamWrapper.param?.channelID) {
            baseParamWrapper?.param?.pulseTrailing?.value?.let { v ->
                trackOnOrRevertCHs.forEach { id ->
                    contDataSource.getParamWrapper(id)?.param?.pulseTrailing?.apply {
                        // Skips the observer's own channel; any id lacking a wrapper or trailing
                        // field never reaches here and stays untouched.
                        if (contParamWrapper.param?.channelID != id) {
                            setValue(v)
                        }
                    }
                }
            }
        }
    }

}
