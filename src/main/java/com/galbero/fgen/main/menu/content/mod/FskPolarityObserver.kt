/*
 * Syncs the FSK polarity of a base channel into other channels, as a BaseObserver typed on a
 * triple of ints that gets the utility and channel sources. Its override compares the base wrapper
 * against the wrapper given at construction before it writes polarity values into the parameters
 * it fetches from modDataSource.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class FskPolarityObserver(
    val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's FSK polarity to every tracked channel other than this one
    override fun setTrackChannelValue(
        baseChannel: Int,
        trackOnOrRevertCHs: List<Int>
    ) {
        // This local shadows the field of the same name; the base channel's wrapper may be null,
        // and then every later read through it stays null.
        val modParamWrapper = modDataSource.getParamWrapper(baseChannel)
        if (modParamWrapper?.param?.channelID == this.modParamWrapper.param.channelID) {
            // An empty list leaves every channel as it was.
            trackOnOrRevertCHs.forEach {
                val trackValue = modParamWrapper?.param?.fskPolarity?.value
                val modParam = modDataSource.getParamWrapper(it)?.param
                if(modParam != null) {
                    val property = modParam.fskPolarity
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
