/*
 * Spreads the sum frequency setting of a base channel to the other channels in its tracking list.
 * The write happens only in the observer whose parameters belong to the base channel. It is done
 * by the override of BaseObserver's setTrackChannelValue.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class SumFreqObserver(val modParamWrapper: ModParamWrapper, val modDataSource: ModDataSource, val channelDataSource: ChannelDataSource, val utilityDataSource: UtilityDataSource) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // With no wrapper for the base channel this is null and nothing is copied.
        val baseParam = modDataSource.getParamWrapper(baseChannel)?.param
        // Copy the base channel's value to every tracked channel except this one
        if (baseParam != null && modParamWrapper.param?.channelID == baseParam.channelID) {
            trackOnOrRevertCHs.forEach { channelID ->
                val value = baseParam.sumFreq.value
                val otherChannelWave = modDataSource.getParamWrapper(channelID)?.param?.sumFreq
                // An empty list gives no writes, and this observer's own channel ID in the list is
                // skipped.
                if (value != null && otherChannelWave != null && modParamWrapper.param!!.channelID != channelID) {
                    otherChannelWave.setValue(value)
                }
            }
        }
    }
}
