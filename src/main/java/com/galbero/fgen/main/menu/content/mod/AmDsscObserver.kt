/*
 * Copies the AM DSSC flag of a base channel onto the listed tracking channels through
 * BaseObserver's setTrackChannelValue hook. It acts only when the base channel's wrapper has this
 * observer's channelID.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class AmDsscObserver  (val modParamWrapper: ModParamWrapper,
                       val modDataSource: ModDataSource,
                       val channelDataSource: ChannelDataSource,
                       val utilityDataSource: UtilityDataSource
) : BaseObserver<Boolean> (utilityDataSource,channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseModWrapper = modDataSource.getParamWrapper(baseChannel)
        if (baseModWrapper?.param?.channelID  == modParamWrapper.param.channelID) {
            // The flag is read from the base wrapper, not taken from the observed Boolean.
            val value:Boolean? = baseModWrapper.param.amDssc.value
            for (i in trackOnOrRevertCHs) {
                val property = modDataSource.getParamWrapper(i)?.param?.amDssc
                if (value != null && property != null)
                    // With its own channelID 2 and the list [1, 2], only channel 1 gets the flag.
                    if (modParamWrapper.param.channelID != i)
                        property.setValue(value)
            }
        }
    }

}
