/*
 * Synchronises the sweep type, held as an Int property, from the bound channel to the other
 * tracked channels. Unlike the sibling observers, the BaseObserver here is typed with Triple<Int,
 * Int, Int>.
 */
package com.galbero.fgen.main.menu.content.sweep

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import kotlin.Triple

class SweepTypeObserver(
    val sweepParamWrapper: SweepParamWrapper,
    val sweepDataSource: SweepDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource,
) : BaseObserver<Triple<Int, Int, Int>>(
    utilityDataSource,
    channelDataSource
) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val paramWrapper = sweepDataSource.getParamWrapper(baseChannel)
        // The sync continues only if the base channel's wrapper has the bound channel's ID. A null
        // at any step skips the sync.
        if (paramWrapper?.param
                ?.channelID?.let { it == sweepParamWrapper.param.channelID } == true
        ) {
            trackOnOrRevertCHs.forEach {
                val value = paramWrapper?.param?.sweepType?.value

                val property: Property<Int>? = sweepDataSource.getParamWrapper(it)?.param?.sweepType
                if (value != null && property != null) {
                    // The value is converted with toInt to match the target Property<Int>.
                    // Channels whose ID equals the bound channel are not written. For example,
                    // with base 0 and list [0, 1], only channel 1 changes.
                    val valueI = value.toInt()
                    if (sweepParamWrapper.param.channelID != it) {
                        property.setValue(valueI)
                    }
                }
            }
        }
    }
}
