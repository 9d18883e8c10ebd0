/*
 * Copies the skew value, a pair of strings, from the base output channel to every other tracked
 * channel. Only the observer attached to the base channel does this. Other observers return
 * without changes. Changes to the observed pair otherwise go through BaseObserver's default
 * handling.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class SkewObserver(
    val outputParamWrapper: OutputParamWrapper,
    val outputDataSource: OutputDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = outputDataSource.getParamWrapper(baseChannel)
        // True only when this observer's channel ID equals the base wrapper's channel ID. If the
        // base has no wrapper or param, the result is false.
        val isBaseChannel =
            null != baseParamWrapper && null != baseParamWrapper.param &&
                    outputParamWrapper.param.channelID == baseParamWrapper.param.channelID
        if (isBaseChannel) {
            // Copy the base channel's value to every other tracked channel
            trackOnOrRevertCHs.forEach {
                val value = baseParamWrapper?.param?.skew?.value
                val skew = outputDataSource.getParamWrapper(it)?.param?.skew
                // A target without a wrapper, param or skew is skipped. The same holds when the
                // base's skew value is null.
                if (null != value && null != skew) {
                    if (outputParamWrapper.param.channelID != it) {
                        // Example: base 3 with list [3, 4] gives channel 4 the base's pair, while
                        // channel 3 is left as is.
                        skew.setValue(value)
                    }
                }
            }
        }
    }
}
