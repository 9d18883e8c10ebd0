/*
 * Copies the PM frequency from a base channel to other channels through the BaseObserver
 * setTrackChannelValue override. The observer is bound to one mod parameter wrapper and writes
 * only when that wrapper's channel ID matches the base wrapper's ID. Each value is converted to
 * Double before it is set.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PmFreqObserver(val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's PM frequency to the tracked channels, skipping this observer's own channel.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // No wrapper for the base channel means the method returns without touching any target.
        val baseChannelParamWrapper = modDataSource.getParamWrapper(baseChannel)
        // This requires the observer's wrapper ID to equal the base wrapper's ID, so an observer
        // with ID 4 ignores a base with ID 1.
        if (baseChannelParamWrapper?.param != null && modParamWrapper.param.channelID == baseChannelParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach { revertOrTrackOnCh ->
                val pmFreq = baseChannelParamWrapper.param.pmFreq.value
                // A missing target wrapper or pmFreq property skips that channel only, and the
                // other channels are still processed.
                val prop = modDataSource.getParamWrapper(revertOrTrackOnCh)?.param?.pmFreq
                if (pmFreq != null && prop != null) {
                    val doubleVal = pmFreq!!.toDouble()
                    // Leaves out the base channel's own entry: base 3 with list [1, 3] sets
                    // channel 1 only.
                    if (modParamWrapper.param.channelID != revertOrTrackOnCh) {
                        prop.setValue(doubleVal)
                    }
                }
            }
        }
    }
}
