/*
 * Mirrors the base channel's PWM shape type onto the other channels in the tracking list. Only the
 * observer whose own parameters belong to that base channel writes; any other observer returns at
 * once. The copying sits in its override of BaseObserver's setTrackChannelValue.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PwmShapeTypeObserver(val modParamWrapper: ModParamWrapper, val modDataSource: ModDataSource, val channelDataSource: ChannelDataSource, val utilityDataSource: UtilityDataSource) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // Null when the base channel has no wrapper or parameters, which ends the call without any
        // write.
        val baseParam = modDataSource.getParamWrapper(baseChannel)?.param
        // Copy the base channel's value to every tracked channel except this one
        if (baseParam != null && modParamWrapper.param?.channelID == baseParam.channelID) {
            trackOnOrRevertCHs.forEach { channelID ->
                val value = baseParam.pwmShapeType.value
                val otherChannelWave = modDataSource.getParamWrapper(channelID)?.param?.pwmShapeType
                // Example: own channel and base are both 1 and the list is [1, 2, 3], so only
                // channels 2 and 3 are written.
                if (value != null && otherChannelWave != null && modParamWrapper.param!!.channelID != channelID) {
                    otherChannelWave.setValue(value)
                }
            }
        }
    }
}
