/*
 * Copies a base channel's burst phase to tracked channels, acting only through the observer whose
 * wrapper belongs to that base channel.
 */
package com.galbero.fgen.main.menu.content.burst

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

import kotlin.Pair

class BurstPhaseObserver(
    val burstParamWrapper: BurstParamWrapper,
    val burstDataSource: BurstDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(
    utilityDataSource,
    channelDataSource
) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper: BurstParamWrapper? = burstDataSource.getParamWrapper(baseChannel)
        // Nothing happens unless a base wrapper with a param exists and its channelID matches this
        // observer's wrapper.
        if (baseParamWrapper?.param != null &&
            burstParamWrapper.param.channelID == baseParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                val phase = baseParamWrapper.param.phase.value
                val trackParamWrapper: BurstParamWrapper? = burstDataSource.getParamWrapper(it)
                val targetTrackProperty = trackParamWrapper?.param?.phase
                // Each target is skipped if the phase is null, if the channel has no wrapper, or
                // if it is this wrapper's own channel; for example, base 2 with list [2, 4] sets
                // only channel 4.
                if (phase != null && targetTrackProperty != null && burstParamWrapper.param.channelID != it) {
                    targetTrackProperty.setValue(phase)
                }
            }
        }
    }
}
