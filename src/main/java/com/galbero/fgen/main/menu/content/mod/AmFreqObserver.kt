/*
 * Copies the AM frequency of a base channel onto the listed tracking channels through
 * BaseObserver's setTrackChannelValue hook. It runs only when the base channel's wrapper shares
 * this observer's channelID.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class AmFreqObserver  (val modParamWrapper: ModParamWrapper,
                       val modDataSource: ModDataSource,
                       val channelDataSource: ChannelDataSource,
                       val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>> (utilityDataSource,channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseModWrapper = modDataSource.getParamWrapper(baseChannel)
        if (baseModWrapper?.param?.channelID  == modParamWrapper.param.channelID) {
            // The Double comes from the base wrapper, not from the observed string pair.
            val value:Double? = baseModWrapper.param.amFreq.value
            for (i in trackOnOrRevertCHs) {
                val property = modDataSource.getParamWrapper(i)?.param?.amFreq
                // A null frequency or a missing target wrapper skips that channel.
                if (value != null && property != null)
                    // With its own channelID 1 and the list [1, 3], only channel 3 is written.
                    if (modParamWrapper.param.channelID != i)
                        property.setValue(value)
            }
        }
    }

}
