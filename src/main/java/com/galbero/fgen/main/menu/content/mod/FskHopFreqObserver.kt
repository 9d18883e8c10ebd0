/*
 * Carries the FSK hop frequency from a base channel over to other listed channels, as a
 * BaseObserver typed on a pair of strings that receives the utility and channel sources. Lookups
 * go through modDataSource by channel number, and the constructor's wrapper identifies the channel
 * that owns this observer.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class FskHopFreqObserver(
    val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's FSK hop frequency to every tracked channel other than this one
    override fun setTrackChannelValue(
        baseChannel: Int,
        trackOnOrRevertCHs: List<Int>
    ) {
        val modParamWrapper = modDataSource.getParamWrapper(baseChannel)
        if (modParamWrapper?.param?.channelID == this.modParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                val trackValue = modParamWrapper?.param?.fskHopFreq?.value
                val modParam = modDataSource.getParamWrapper(it)?.param
                if (modParam != null) {
                    val property = modParam.fskHopFreq
                    if (trackValue != null && property != null) {
                        // With a base whose ID equals this observer's, say 1, and a list of [1, 2,
                        // 3], only channels 2 and 3 get the value, because entry 1 fails this
                        // test.
                        if (this.modParamWrapper.param.channelID != it) {
                            property.setValue(trackValue)
                        }
                    }
                }
            }
        }
    }

}
