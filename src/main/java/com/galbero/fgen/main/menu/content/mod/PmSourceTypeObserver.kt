/*
 * Copies the PM source type from a base channel to other channels via BaseObserver's
 * setTrackChannelValue hook. The observer is bound to one mod parameter wrapper and acts only when
 * that wrapper's channel ID equals the base wrapper's ID, so only the base channel's own observer
 * performs the writes.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PmSourceTypeObserver(val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's PM source type to the tracked channels, skipping this observer's own channel.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // A null wrapper for the base channel ends the call with no writes.
        val baseChannelParamWrapper = modDataSource.getParamWrapper(baseChannel)
        // Continues only for the observer whose wrapper ID matches the base wrapper's, so an
        // observer with ID 1 ignores a base with ID 2.
        if (baseChannelParamWrapper?.param != null && modParamWrapper.param.channelID == baseChannelParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach { revertOrTrackOnCh ->
                val pmSourceType = baseChannelParamWrapper.param.pmSourceType.value
                // A target without a wrapper or without a pmSourceType property is skipped
                // silently.
                val prop = modDataSource.getParamWrapper(revertOrTrackOnCh)?.param?.pmSourceType
                if (pmSourceType != null && prop != null) {
                    // Converted with toInt, so each target is set with an Int value.
                    val intVal = pmSourceType!!.toInt()
                    // Excludes the base channel's own entry: base 2 with list [1, 2] sets channel
                    // 1 only.
                    if (modParamWrapper.param.channelID != revertOrTrackOnCh) {
                        prop.setValue(intVal)
                    }
                }
            }
        }
    }
}
