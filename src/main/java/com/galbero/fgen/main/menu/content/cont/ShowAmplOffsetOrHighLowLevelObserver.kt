/*
 * Copies the showAmplOffsetOrHighLowLevel setting from a base channel to tracked channels through
 * the BaseObserver override setTrackChannelValue. A lookup in contDataSource gives the base
 * wrapper, and its channelID is matched against this instance's own wrapper. Each target's
 * property is then set to the base value.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class ShowAmplOffsetOrHighLowLevelObserver(val contParamWrapper: ContParamWrapper,
                                           val contDataSource: ContDataSource,
                                           val channelDataSource: ChannelDataSource,
                                           val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int,Int,Int>>(utilityDataSource,channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val paramWrapper = contDataSource.getParamWrapper(baseChannel)
        // Only the observer bound to the base channel propagates its value to the tracked channels
        if (paramWrapper?.param?.channelID == contParamWrapper.param?.channelID) {
            for (it in trackOnOrRevertCHs) {
                val baseValue = paramWrapper?.param?.showAmplOffsetOrHighLowLevel?.value
                val trackOnProperty = contDataSource.getParamWrapper(it)?.param?.showAmplOffsetOrHighLowLevel
                // Targets without a wrapper or property, or a base with no current value, are left
                // unchanged without error, and the loop moves on to the next channel.
                if (baseValue != null && trackOnProperty != null) {
                    if (contParamWrapper.param?.channelID != it) {
                        trackOnProperty.setValue(baseValue)
                    }
                }
            }
        }
    }
}
