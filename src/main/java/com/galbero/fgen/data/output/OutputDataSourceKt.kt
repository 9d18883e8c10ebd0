/*
 * Derives output-state facts from the first getRealChanNum channels, falling back to 2 when device
 * parameters are missing. Both functions use the same rule to decide which channels count. In IQ
 * mode, a DG6000 in single-output mode counts only channels numbered up to half of channelNum, and
 * other models count only odd-numbered channels. The channel's IQ mode comes from its channel and
 * sequence settings.
 */
package com.galbero.fgen.data.output

import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.isIqMode
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.getRealChanNum
import com.galbero.fgen.data.utility.isDG6000
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns true if at least one counted channel is on.
 */
fun hasChanOn(utilityDataSource: UtilityDataSource, outputDataSource: OutputDataSource, channelDataSource: ChannelDataSource, sequenceDataSource:SequenceDataSource): Boolean {
    // Falls back to 2 channels when the utility parameters are not yet loaded.
    val chanCount: Int = utilityDataSource.param.value?.param?.getRealChanNum() ?: 2
    var count = 0
    outputDataSource.outputList.value?.take(chanCount)?.forEach {
        val channelId = it.param.channelID
        val isChannelOn = it.param.channelState.value
        val isIqMode = isIqMode(channelDataSource.getParamWrapper(channelId), sequenceDataSource.getParamWrapper(channelId))

        val dp = utilityDataSource.param.value?.param
        if (dp?.isDG6000() == true) {
            if (dp.outputType.value == TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1) {
                // Example with channelNum 4 in IQ mode: channels 1 and 2 can count, while channels
                // 3 and 4 never do.
                if (isChannelOn && (!isIqMode || channelId <= dp.channelNum.value / 2)) count++
            } else {
                if (isChannelOn) count++
            }
        } else {
            // Example in IQ mode: channels 1 and 3 can count, while channels 2 and 4 never do.
            if (isChannelOn && (!isIqMode || channelId % 2 != 0)) ++count
        }
    }
    return count > 0
}

/**
 * Applies the same filter as hasChanOn but counts channels that are off. It then saves true to
 * outputAllState if any counted channel is off, and false if all counted channels are on.
 */
fun setChanAllOnOffState(utilityDataSource: UtilityDataSource, outputDataSource: OutputDataSource, channelDataSource: ChannelDataSource, sequenceDataSource:SequenceDataSource) {
    val chanCount = utilityDataSource.param.value?.param?.getRealChanNum() ?: 2
    var count = 0
    outputDataSource.outputList.value?.take(chanCount)?.forEach {
        val channelId = it.param.channelID
        val isChannelOn = it.param.channelState.value
        val isIqMode = isIqMode(channelDataSource.getParamWrapper(channelId), sequenceDataSource.getParamWrapper(channelId))

        val dp = utilityDataSource.param.value?.param
        if (dp?.isDG6000() == true) {
            if (dp.outputType.value == TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1) {
                if (!isChannelOn && (!isIqMode || channelId <= dp.channelNum.value / 2)) count++
            } else {
                if (!isChannelOn) count++
            }
        } else {
            if (!isChannelOn && (!isIqMode || channelId % 2 != 0)) ++count
        }
    }
    val onOffState = count > 0
    // The save runs on the IO dispatcher in a new scope that is not kept, so this function returns
    // before the value is stored.
    CoroutineScope(Dispatchers.IO).launch {
        utilityDataSource.param.value?.param?.outputAllState?.save(onOffState)
    }
}
