/*
 * Copies the FSK source type from a base channel to other channels, by overriding the BaseObserver
 * hook that takes a base channel number and a list of target channels. The observer is bound to
 * one mod parameter wrapper and acts only when that wrapper has the base channel's ID, so only the
 * base channel's own observer writes.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class FskSourceTypeObserver(val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's FSK source type to the tracked channels, skipping this observer's own channel.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // Null when the data source holds no wrapper for the base channel, and then nothing is
        // copied.
        val baseChannelParamWrapper = modDataSource.getParamWrapper(baseChannel)
        // Compares IDs taken from the wrappers: an observer with ID 1 does nothing when the base
        // wrapper's ID is 2.
        if (baseChannelParamWrapper?.param != null && modParamWrapper.param.channelID == baseChannelParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach { revertOrTrackOnCh ->
                val fskSourceType = baseChannelParamWrapper.param.fskSourceType.value
                // A target with no wrapper or no such property is skipped, and the loop moves on
                // to the next channel.
                val prop = modDataSource.getParamWrapper(revertOrTrackOnCh)?.param?.fskSourceType
                if (fskSourceType != null && prop != null) {
                    val intVal = fskSourceType!!.toInt()
                    // Since this observer's ID equals the base ID here, the base's own entry is
                    // excluded: base 1 with list [1, 2, 3] sets only channels 2 and 3.
                    if (modParamWrapper.param.channelID != revertOrTrackOnCh) {
                        prop.setValue(intVal)
                    }
                }
            }
        }
    }
}
