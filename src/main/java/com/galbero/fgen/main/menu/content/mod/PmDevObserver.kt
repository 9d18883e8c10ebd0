/*
 * Copies the PM deviation from a base channel to other channels by overriding BaseObserver's
 * setTrackChannelValue. The observer is bound to one mod parameter wrapper and acts only when that
 * wrapper has the base wrapper's channel ID. Values are written as Double, while the observed type
 * is Pair<String, String>.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PmDevObserver(val modParamWrapper: ModParamWrapper,
                    val modDataSource: ModDataSource,
                    val channelDataSource: ChannelDataSource,
                    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's PM deviation to the tracked channels, skipping this observer's own channel.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // A null result here, meaning no wrapper for the base channel, makes the call end with
        // nothing copied.
        val baseChannelParamWrapper = modDataSource.getParamWrapper(baseChannel)
        // Only the observer whose own wrapper ID equals the base wrapper's ID continues, so an
        // observer with ID 2 does nothing for a base with ID 1.
        if (baseChannelParamWrapper?.param != null && modParamWrapper.param.channelID == baseChannelParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach { revertOrTrackOnCh ->
                val pmDev = baseChannelParamWrapper.param.pmDev.value
                // A target without a wrapper or without a pmDev property is skipped silently.
                val prop = modDataSource.getParamWrapper(revertOrTrackOnCh)?.param?.pmDev
                if (pmDev != null && prop != null) {
                    val doubleVal = pmDev!!.toDouble()
                    // Skips the base channel's own entry: base 1 with list [1, 2] sets channel 2
                    // only.
                    if (modParamWrapper.param.channelID != revertOrTrackOnCh) {
                        prop.setValue(doubleVal)
                    }
                }
            }
        }
    }
}
