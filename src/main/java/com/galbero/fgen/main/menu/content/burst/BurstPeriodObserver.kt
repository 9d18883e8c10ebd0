/*
 * Copies a base channel's burst period to tracked channels, acting only through the observer whose
 * wrapper belongs to that base channel.
 */
package com.galbero.fgen.main.menu.content.burst

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

import kotlin.Pair

class BurstPeriodObserver(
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
        // A missing base wrapper or param skips everything, as does a wrapper channelID that
        // differs from the base channel's.
        if (baseParamWrapper?.param != null &&
            burstParamWrapper.param.channelID == baseParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                val period = baseParamWrapper.param.period.value
                val trackParamWrapper: BurstParamWrapper? = burstDataSource.getParamWrapper(it)
                val targetTrackProperty = trackParamWrapper?.param?.period
                // The period is read again for each listed channel. A null period, a channel
                // without a wrapper, or this wrapper's own channel is skipped, and an empty list
                // writes nothing.
                if (period != null && targetTrackProperty != null && burstParamWrapper.param.channelID != it) {
                    targetTrackProperty.setValue(period)
                }
            }
        }
    }
}
