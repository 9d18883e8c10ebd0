/*
 * Keeps one channel's burst cycle count in step with other channels. On each change it refreshes
 * this wrapper's infinite-cycles flag and then caches the cycle value. When asked to track, it
 * copies the base channel's cycle value to the listed channels.
 */
package com.galbero.fgen.main.menu.content.burst

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.burst.cacheCyclesValue
import com.galbero.fgen.data.burst.isCycleInf
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

import kotlin.Pair

class BurstCyclesObserver(
    val burstParamWrapper: BurstParamWrapper,
    val burstDataSource: BurstDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(
    utilityDataSource,
    channelDataSource
) {
    override fun onChanged(value: Pair<String, String>) {
        // super.onChanged runs first; the two steps below ignore the pair and read only the
        // wrapper's param.
        super.onChanged(value)
        burstParamWrapper.isInfiniteCycles.value = burstParamWrapper.param.isCycleInf()
        burstParamWrapper.param.cacheCyclesValue()
    }

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper: BurstParamWrapper? = burstDataSource.getParamWrapper(baseChannel)
        // The copy runs only through the observer whose wrapper belongs to the base channel, so
        // observers for other channels do nothing. For example, base 1 with list [1, 2, 3] writes
        // to channels 2 and 3, skips 1, and skips any channel that has no wrapper.
        if (baseParamWrapper?.param != null &&
            burstParamWrapper.param.channelID == baseParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                val cycles = baseParamWrapper.param.cycles.value
                val trackParamWrapper: BurstParamWrapper? = burstDataSource.getParamWrapper(it)
                val targetTrackProperty = trackParamWrapper?.param?.cycles
                if (cycles != null && targetTrackProperty != null && burstParamWrapper.param.channelID != it) {
                    targetTrackProperty.setValue(cycles)
                }
            }
        }
    }
}
