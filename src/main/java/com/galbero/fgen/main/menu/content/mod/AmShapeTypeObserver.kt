/*
 * Copies the AM shape type of a base channel onto the listed tracking channels through
 * BaseObserver's setTrackChannelValue hook. It acts only when the base channel's wrapper has this
 * observer's channelID.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import kotlin.Triple

class AmShapeTypeObserver (val modParamWrapper: ModParamWrapper,
                           val modDataSource: ModDataSource,
                           val channelDataSource: ChannelDataSource,
                           val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>> (utilityDataSource,channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseModWrapper = modDataSource.getParamWrapper(baseChannel)
        if (baseModWrapper?.param?.channelID  == modParamWrapper.param.channelID) {
            // The Int is read from the base wrapper, and the observed Triple plays no part in the
            // copy.
            val value:Int? = baseModWrapper.param.amShapeType.value
            for (i in trackOnOrRevertCHs) {
                val property = modDataSource.getParamWrapper(i)?.param?.amShapeType
                // A null shape type or a channel without a wrapper is skipped.
                if (value != null && property != null)
                    // With its own channelID 1 and the list [1, 2], only channel 2 changes.
                    if (modParamWrapper.param.channelID != i)
                        property.setValue(value)
            }
        }
    }

}
