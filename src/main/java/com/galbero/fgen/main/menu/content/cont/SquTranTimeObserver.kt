/*
 * Propagates a channel's square transition time to the other channels in a tracking group. When
 * tracking is applied, only the observer bound to the base channel acts: it reads the base
 * channel's squTranTime and writes that value into each listed channel except its own.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class SquTranTimeObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {

    // Copies the base channel's value to every other tracked channel
    override fun setTrackChannelValue(
        baseChannel: Int,
        trackOnOrRevertCHs: List<Int>
    ) {
        val channelParamWrapper = contDataSource.getParamWrapper(baseChannel)
        val baseChannelID = channelParamWrapper?.param?.channelID
        val currentChannelID = contParamWrapper.param.channelID
        // True only for the observer whose own channel is the base. For example, with base 1 and
        // observers for channels 1 and 2, only channel 1's observer proceeds, so the copy is made
        // once.
        val canSet = baseChannelID != null && currentChannelID == baseChannelID
        val squTranTime = channelParamWrapper?.param?.squTranTime?.value
        if (canSet) {
            for (channelID in trackOnOrRevertCHs) {
                val toSetSqu = contDataSource.getParamWrapper(channelID)?.param?.squTranTime
                if (squTranTime != null && toSetSqu != null) {
                    if (contParamWrapper.param.channelID != channelID) {
                        toSetSqu.setValue(squTranTime)
                    }
                }
            }
        }
    }
}
