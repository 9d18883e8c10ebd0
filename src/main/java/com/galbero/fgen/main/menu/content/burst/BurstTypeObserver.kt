/*
 * Copies a base channel's burst type to tracked channels, acting only through the observer whose
 * wrapper belongs to that base channel. It observes an Int triple, unlike the string-pair
 * observers.
 */
package com.galbero.fgen.main.menu.content.burst

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

import kotlin.Triple

class BurstTypeObserver(
    val burstParamWrapper: BurstParamWrapper,
    val burstDataSource: BurstDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(
    utilityDataSource,
    channelDataSource
) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper: BurstParamWrapper? = burstDataSource.getParamWrapper(baseChannel)
        // This guard stops observers of non-base channels from copying, and it also stops the copy
        // when the base wrapper or its param is absent.
        if (baseParamWrapper?.param != null &&
            burstParamWrapper.param.channelID == baseParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                val burstType = baseParamWrapper.param.burstType.value
                val trackParamWrapper: BurstParamWrapper? = burstDataSource.getParamWrapper(it)
                val targetTrackProperty = trackParamWrapper?.param?.burstType
                // The channel's own entry, a null type, and channels without a wrapper are
                // skipped; other listed channels receive the base value.
                if (burstType != null && targetTrackProperty != null && burstParamWrapper.param.channelID != it) {
                    targetTrackProperty.setValue(burstType)
                }
            }
        }
    }
}
