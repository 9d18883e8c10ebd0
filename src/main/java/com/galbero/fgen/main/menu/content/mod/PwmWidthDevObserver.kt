/*
 * Keeps the PWM width deviation of tracking channels equal to the base channel's. Only the
 * observer tied to the base channel writes; the others do nothing. The work is done in its
 * override of BaseObserver's setTrackChannelValue, which takes the list of target channels.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PwmWidthDevObserver(val modParamWrapper: ModParamWrapper, val modDataSource: ModDataSource, val channelDataSource: ChannelDataSource, val utilityDataSource: UtilityDataSource) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParam = modDataSource.getParamWrapper(baseChannel)?.param
        // Copy the base channel's value to every tracked channel except this one
        if (baseParam != null && modParamWrapper.param?.channelID == baseParam.channelID) {
            // The base value is read again for each listed channel, so every target gets the value
            // current at that moment.
            trackOnOrRevertCHs.forEach { channelID ->
                val value = baseParam.pwmWidthDev.value
                val otherChannelWave = modDataSource.getParamWrapper(channelID)?.param?.pwmWidthDev
                // Example: own channel 2 is the base and the list is [1, 2], so only channel 1 is
                // written.
                if (value != null && otherChannelWave != null && modParamWrapper.param!!.channelID != channelID) {
                    otherChannelWave.setValue(value)
                }
            }
        }
    }
}
