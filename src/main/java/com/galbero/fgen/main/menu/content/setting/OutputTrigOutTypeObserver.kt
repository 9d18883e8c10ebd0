/*
 * Propagates the trigger-out type, held as a Triple of three Ints, from the base output channel to
 * the other tracked channels. Only the base channel's observer writes to the others. On every
 * observed change of the Triple, it also calls updateTrigStateAndSlopeType for its own channel.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class OutputTrigOutTypeObserver(
    val outputParamWrapper: OutputParamWrapper,
    val outputDataSource: OutputDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        super.onChanged(value)
        // Called after BaseObserver's handling, with this observer's wrapper and not the Triple
        // itself.
        updateTrigStateAndSlopeType(outputParamWrapper)
    }

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = outputDataSource.getParamWrapper(baseChannel)
        // False when the base channel has no wrapper or param, which turns the call into a no-op.
        val isBaseChannel =
            null != baseParamWrapper && null != baseParamWrapper.param &&
                    outputParamWrapper.param.channelID == baseParamWrapper.param.channelID
        if (isBaseChannel) {
            // Copy the base channel's value to every other tracked channel
            trackOnOrRevertCHs.forEach {
                // Read again on each pass, but from the same base wrapper, so every target gets
                // the same Triple.
                val value = baseParamWrapper?.param?.trigOutType?.value
                val trigOutType = outputDataSource.getParamWrapper(it)?.param?.trigOutType
                if (null != value && null != trigOutType) {
                    // Example: base 2 with list [1, 2] sets only channel 1's trigOutType.
                    if (outputParamWrapper.param.channelID != it) {
                        trigOutType.setValue(value)
                    }
                }
            }
        }
    }
}
