/*
 * Makes the sum wave type of each tracking channel match the base channel's. It runs only in the
 * observer bound to the base channel. The copy lives in its override of BaseObserver's
 * setTrackChannelValue, which receives the channel list.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class SumWaveTypeObserver(val modParamWrapper: ModParamWrapper, val modDataSource: ModDataSource, val channelDataSource: ChannelDataSource, val utilityDataSource: UtilityDataSource) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParam = modDataSource.getParamWrapper(baseChannel)?.param
        // Copy the base channel's value to every tracked channel except this one
        if (baseParam != null && modParamWrapper.param?.channelID == baseParam.channelID) {
            // Each listed channel is looked up separately, and the order of the list sets the
            // order of the writes.
            trackOnOrRevertCHs.forEach { channelID ->
                val value = baseParam.sumWaveType.value
                val otherChannelWave = modDataSource.getParamWrapper(channelID)?.param?.sumWaveType
                if (value != null && otherChannelWave != null && modParamWrapper.param!!.channelID != channelID) {
                    // Writes the base value into the target channel's own setting; the base
                    // setting itself is not changed here.
                    otherChannelWave.setValue(value)
                }
            }
        }
    }
}
