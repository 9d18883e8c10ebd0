/*
 * Keeps one FM frequency setting in step across channels of the modulation menu, as a BaseObserver
 * typed on a pair of strings and built with the utility and channel sources. Its single override
 * looks up parameter wrappers through modDataSource and uses the wrapper it was built with to tell
 * which channel it belongs to.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class FmFreqObserver(
    val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's FM frequency to every tracked channel other than this one
    override fun setTrackChannelValue(
        baseChannel: Int,
        trackOnOrRevertCHs: List<Int>
    ) {
        // The local name hides the constructor property, so each later use of this observer's own
        // wrapper must go through this.
        val modParamWrapper = modDataSource.getParamWrapper(baseChannel)
        if (modParamWrapper?.param?.channelID == this.modParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                val trackValue = modParamWrapper?.param?.fmFreq?.value
                val modParam = modDataSource.getParamWrapper(it)?.param
                if(modParam != null) {
                    val property = modParam.fmFreq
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
