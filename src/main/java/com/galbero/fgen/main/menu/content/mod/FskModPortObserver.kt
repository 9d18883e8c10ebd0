/*
 * Propagates the FSK modulation port of a base channel to other channels, as a BaseObserver typed
 * on a triple of ints that takes the utility and channel sources. The override fetches wrappers
 * from modDataSource by channel number and writes into each target's fskModPort property.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class FskModPortObserver(
    val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's FSK modulation port to every tracked channel other than this one
    override fun setTrackChannelValue(
        baseChannel: Int,
        trackOnOrRevertCHs: List<Int>
    ) {
        val modParamWrapper = modDataSource.getParamWrapper(baseChannel)
        if (modParamWrapper?.param?.channelID == this.modParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                val trackValue = modParamWrapper?.param?.fskModPort?.value
                // A channel that has no wrapper or parameters in modDataSource is passed over
                // without error, and the loop moves on to the next entry.
                val modParam = modDataSource.getParamWrapper(it)?.param
                if(modParam != null) {
                    val property = modParam.fskModPort
                    if (trackValue != null && property != null) {
                        if(this.modParamWrapper.param.channelID != it){
                            property.setValue(trackValue)
                        }
                    }
                }
            }
        }
    }

}
