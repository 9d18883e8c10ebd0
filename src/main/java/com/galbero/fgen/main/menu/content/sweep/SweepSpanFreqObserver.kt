/*
 * Copies the sweep span frequency from a base channel onto tracked channels. setTrackChannelValue
 * takes the base channel and a target list, and only writes when the base channel's sweep param
 * belongs to this observer's own wrapper.
 */
package com.galbero.fgen.main.menu.content.sweep

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource

class SweepSpanFreqObserver(
    val sweepParamWrapper: SweepParamWrapper,
    val sweepDataSource: SweepDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // 基于baseChannel获取Track的CH对应的SweepParam, 给其的属性赋值
        val wrapper = sweepDataSource.getParamWrapper(baseChannel)
        // A base channel with no wrapper, or whose param is for a different channel than this
        // observer's, does nothing, so only the observer matching the base channel copies.
        if (wrapper != null && wrapper.param?.channelID == sweepParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach { targetCh ->
                val baseValue = wrapper.param.spanFreq.value
                val trackProperty = sweepDataSource.getParamWrapper(targetCh)?.param?.spanFreq
                // Skips a null base value, a target with no sweep param, and this observer's own
                // channel; e.g. base 1, targets [1, 2, 3] gives channels 2 and 3 channel 1's span.
                if (baseValue != null && trackProperty != null && sweepParamWrapper.param.channelID != targetCh) {
                    trackProperty.setValue(baseValue)
                }
            }
        }
    }
}
