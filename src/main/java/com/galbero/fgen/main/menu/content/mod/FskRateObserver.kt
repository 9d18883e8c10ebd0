/*
 * Shares the FSK rate of a base channel with the other listed channels, as a BaseObserver typed on
 * a pair of strings built with the utility and channel sources. The override looks up parameters
 * through modDataSource and uses its own wrapper's channel ID both to decide whether to act and to
 * skip itself.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class FskRateObserver(
    val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's FSK rate to every tracked channel other than this one
    override fun setTrackChannelValue(
        baseChannel: Int,
        trackOnOrRevertCHs: List<Int>
    ) {
        val modParamWrapper = modDataSource.getParamWrapper(baseChannel)
        if (modParamWrapper?.param?.channelID == this.modParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                val trackValue = modParamWrapper?.param?.fskRate?.value
                val modParam = modDataSource.getParamWrapper(it)?.param
                if(modParam != null) {
                    val property = modParam.fskRate
                    if (trackValue != null && property != null) {
                        if(this.modParamWrapper.param.channelID != it){
                            // setValue is called on the target's own fskRate property and nothing
                            // is returned, so the result shows only through that property.
                            property.setValue(trackValue)
                        }
                    }
                }
            }
        }
    }

}
