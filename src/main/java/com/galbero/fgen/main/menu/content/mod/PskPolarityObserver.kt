/*
 * Copies the pskPolarity setting of a base channel onto tracked channels when setTrackChannelValue
 * runs, reading the source and targets from ModDataSource. The copy happens only in the observer
 * whose own ModParamWrapper is for the base channel, so the other channels' observers return
 * without writing.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class PskPolarityObserver(
    val modParamWrapper: ModParamWrapper,
    val modDataSource: ModDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {
    // Copies the base channel's value to the tracked channels, but only when this observer belongs to the base channel.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val currentParamWrapper = modDataSource.getParamWrapper(baseChannel)
        var isUseCurrentChannel = false
        currentParamWrapper?.param?.also {
            // A null wrapper or param for the base channel leaves the flag false.
            isUseCurrentChannel = modParamWrapper.param.channelID == it.channelID
        }
        if (!isUseCurrentChannel) return
        // Returns early, changing nothing, when the base channel lacks pskPolarity or its value is
        // null.
        val currentValue = currentParamWrapper?.param?.pskPolarity?.value ?: return
        trackOnOrRevertCHs.forEach { trackChannelID ->
            modDataSource.getParamWrapper(trackChannelID)?.param?.pskPolarity?.also {
                // Skips the base channel itself; for base 3 and list [1, 3], only channel 1 is
                // written.
                if (modParamWrapper.param.channelID != trackChannelID) it.setValue(currentValue)
            }
        }
    }
}
