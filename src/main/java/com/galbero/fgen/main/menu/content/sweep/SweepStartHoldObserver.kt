/*
 * Mirrors the start hold value of the observer's bound sweep channel onto every other channel in
 * the tracking list. It does this by overriding setTrackChannelValue from BaseObserver.
 */
package com.galbero.fgen.main.menu.content.sweep

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import kotlin.Pair

class SweepStartHoldObserver(
    val sweepParamWrapper: SweepParamWrapper,
    val sweepDataSource: SweepDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource,
) : BaseObserver<Pair<String, String>>(
    utilityDataSource,
    channelDataSource
) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val paramWrapper = sweepDataSource.getParamWrapper(baseChannel)
        // The base channel must match the bound wrapper's channelID. Otherwise nothing is copied,
        // including when the lookup returns a null wrapper or field.
        if (paramWrapper?.param?.channelID
                ?.let { it == sweepParamWrapper.param.channelID } == true
        ) {
            trackOnOrRevertCHs.forEach {
                val value = paramWrapper?.param?.startHold?.value

                val property: Property<Double>? =
                    sweepDataSource.getParamWrapper(it)?.param?.startHold
                // A target channel with no sweep wrapper, or a source with no value, is skipped
                // silently; the loop continues with the next channel.
                if (value != null && property != null) {
                    val valueD = value.toDouble()
                    if (sweepParamWrapper.param.channelID != it) {
                        property.setValue(valueD)
                    }
                }
            }
        }
    }
}
