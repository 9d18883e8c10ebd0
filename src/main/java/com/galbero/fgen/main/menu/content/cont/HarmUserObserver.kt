/*
 * Copies the user harmonic value held in the base channel's parameter onto each other tracked
 * channel. Only the observer bound to the base channel does the copying, so observers of other
 * channels do nothing for the same call.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class HarmUserObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<String>(utilityDataSource, channelDataSource) {
    // Copies the base channel's user harmonic setting to the other tracked channels
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        contDataSource.getParamWrapper(baseChannel)?.param?.run {
            if (contParamWrapper.param.channelID == channelID) {
                trackOnOrRevertCHs.forEach {
                    // Inside run, harmUser is the base channel's own property, which is this
                    // observer's channel because of the check above.
                    val value = harmUser.value
                    val property = contDataSource.getParamWrapper(it)?.param?.harmUser
                    // Null values, channels without a parameter wrapper and the base channel
                    // itself are skipped.
                    if (value != null && property != null && contParamWrapper.param.channelID != it) {
                        property.setValue(value)
                    }
                }
            }
        }
    }
}
