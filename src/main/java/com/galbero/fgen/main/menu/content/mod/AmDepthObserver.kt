/*
 * Copies the AM depth stored for a base channel onto the listed tracking channels through
 * BaseObserver's setTrackChannelValue hook. It acts only when the base channel's wrapper carries
 * this observer's channelID.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class AmDepthObserver   (val modParamWrapper: ModParamWrapper,
                         val modDataSource: ModDataSource,
                         val channelDataSource: ChannelDataSource,
                         val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>> (utilityDataSource,channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseModWrapper = modDataSource.getParamWrapper(baseChannel)
        if (baseModWrapper?.param?.channelID  == modParamWrapper.param.channelID) {
            val value:Double? = baseModWrapper.param.amDepth.value
            for (i in trackOnOrRevertCHs) {
                val property = modDataSource.getParamWrapper(i)?.param?.amDepth
                // Channels without a wrapper, or a null base value, are skipped.
                if (value != null && property != null)
                    // With its own channelID 1 and the list [1, 2, 3], only channels 2 and 3 are
                    // written.
                    if (modParamWrapper.param.channelID != i)
                        property.setValue(value)
            }
        }
    }

}
