/*
 * Propagates the pulse duty cycle from a base channel to tracked channels; the two channel-ID
 * checks make the base channel's observer the sole writer and keep it from writing its own
 * channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PulseDutyCycleObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    // Copies the base channel's pulse duty cycle to every tracking channel other than this one.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = contDataSource.getParamWrapper(baseChannel)
        if (baseParamWrapper?.param?.channelID == contParamWrapper.param?.channelID) {
            // If the base duty cycle is null or the base wrapper is missing, the whole call is a
            // no-op.
            baseParamWrapper?.param?.pulseDutyCycle?.value?.let { v ->
                trackOnOrRevertCHs.forEach { id ->
                    contDataSource.getParamWrapper(id)?.param?.pulseDutyCycle?.apply {
                        // Channels without a wrapper or duty cycle never reach this check and are
                        // skipped silently.
                        if (contParamWrapper.param?.channelID != id) {
                            setValue(v)
                        }
                    }
                }
            }
        }
    }

}
