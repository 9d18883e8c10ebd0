/*
 * Copies the PWM source type from the base channel to the channels that track it. The copy runs
 * only in the observer whose own parameters belong to that base channel. It lives in the override
 * of BaseObserver's setTrackChannelValue, which receives the channel list.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PwmSourceTypeObserver(val modParamWrapper: ModParamWrapper, val modDataSource: ModDataSource, val channelDataSource: ChannelDataSource, val utilityDataSource: UtilityDataSource) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParam = modDataSource.getParamWrapper(baseChannel)?.param
        // Copy the base channel's value to every tracked channel except this one
        if (baseParam != null && modParamWrapper.param?.channelID == baseParam.channelID) {
            // The list can hold the base channel itself; the check below leaves it out.
            trackOnOrRevertCHs.forEach { channelID ->
                val value = baseParam.pwmSourceType.value
                val otherChannelWave = modDataSource.getParamWrapper(channelID)?.param?.pwmSourceType
                // An unset base value, or a listed channel with no parameters, is skipped rather
                // than written as null.
                if (value != null && otherChannelWave != null && modParamWrapper.param?.channelID != channelID) {
                    otherChannelWave.setValue(value)
                }
            }
        }
    }
}
