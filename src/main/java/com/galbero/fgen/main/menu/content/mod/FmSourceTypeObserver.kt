/*
 * Spreads the FM source type from a base channel to the channels named in a list, as a
 * BaseObserver typed on a triple of ints that receives the utility and channel sources. Each
 * target's parameters come from modDataSource by channel number, and the wrapper given at
 * construction marks which channel this observer speaks for.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class FmSourceTypeObserver(
    val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's FM source type to every tracked channel other than this one
    override fun setTrackChannelValue(
        baseChannel: Int,
        trackOnOrRevertCHs: List<Int>
    ) {
        val modParamWrapper = modDataSource.getParamWrapper(baseChannel)
        if (modParamWrapper?.param?.channelID == this.modParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                // The base value is read again on every pass; if it is null, or a target has no
                // fmSourceType, that target keeps its old value.
                val trackValue = modParamWrapper?.param?.fmSourceType?.value
                val modParam = modDataSource.getParamWrapper(it)?.param
                if(modParam != null) {
                    val property = modParam.fmSourceType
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
