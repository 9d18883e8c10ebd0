/*
 * Mirrors the FM shape type of one channel onto others, as a BaseObserver typed on a triple of
 * ints with the utility and channel sources passed up. The override reads both the source and the
 * target parameters from modDataSource and edits the targets' fmShapeType properties in place.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class FmShapeTypeObserver(
    val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's FM shape type to every tracked channel other than this one
    override fun setTrackChannelValue(
        baseChannel: Int,
        trackOnOrRevertCHs: List<Int>
    ) {
        val modParamWrapper = modDataSource.getParamWrapper(baseChannel)
        // Only the observer whose own channel ID equals the base wrapper's channel ID runs the
        // copy, so observers built for other channels do nothing on this call.
        if (modParamWrapper?.param?.channelID == this.modParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                val trackValue = modParamWrapper?.param?.fmShapeType?.value
                val modParam = modDataSource.getParamWrapper(it)?.param
                if(modParam != null) {
                    val property = modParam.fmShapeType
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
