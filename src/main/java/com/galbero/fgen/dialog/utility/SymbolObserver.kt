/*
 * Reacts to a change in the number-format setting by re-formatting every parameter holder. It
 * reads the decimal and separator type codes from the utility parameters and maps each to its
 * enum, with a fallback. Then, on the IO dispatcher, it passes the enums' symbol pair to each
 * wrapper's onSymbolChanged. The utility, counter and memory wrappers are updated once, and the
 * wrappers from nine per-channel data sources are updated for each channel from 1 up to the
 * configured channel count. The observed triple only triggers the work; its contents are not read.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer

import com.galbero.fgen.BR
import com.galbero.fgen.cil.TApiDecimalTypeEnum
import com.galbero.fgen.cil.TApiSeparateTypeEnum
import com.galbero.fgen.cil.getTApiDecimalTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiSeparateTypeEnumFromValue1
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.memory.MemoryParamWrapper
import com.galbero.fgen.data.mmemory.MMemoryDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SymbolObserver(
    val lifecycleScope: CoroutineScope,
    val utilityDataSource: UtilityDataSource,
    val contDataSource: ContDataSource,
    val modDataSource: ModDataSource,
    val sweepDataSource: SweepDataSource,
    val burstDataSource: BurstDataSource,
    val sequenceDataSource: SequenceDataSource,
    val triggerDataSource: TriggerDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val coupleDataSource: CoupleDataSource,
    val counterDataSource: CounterDataSource,
    val memoryDataSource: MemoryDataSource,
    val mMemoryDataSource: MMemoryDataSource
) : Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        val param = (utilityDataSource.param.value as UtilityParamWrapper?)?.param
        // With no utility parameters loaded, channelNum defaults to 1, so channel 1 is still
        // refreshed.
        val channelNum = param?.channelNum?.value ?: 1
        val decimalType = param?.decimalType?.value ?: TApiDecimalTypeEnum.API_POINT.value1
        // Two fallbacks apply: a missing setting uses API_POINT's code, and a code that maps to no
        // enum also ends up as API_POINT; the separator below follows the same pattern with
        // separate_comma.
        val decimalTypeEnum = getTApiDecimalTypeEnumFromValue1(decimalType) ?: TApiDecimalTypeEnum.API_POINT
        val separateType = param?.separateType?.value ?: TApiSeparateTypeEnum.separate_comma.value1
        val separateTypeEnum = getTApiSeparateTypeEnumFromValue1(separateType) ?: TApiSeparateTypeEnum.separate_comma
        // Push the new decimal/separator symbols to every data source off the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // value2 of each enum is the symbol string handed to the wrappers, while value1 is the
            // stored code used for the lookups above.
            val decimalSymbol = decimalTypeEnum.value2
            val separateSymbol = separateTypeEnum.value2
            (utilityDataSource.param.value as UtilityParamWrapper?)?.onSymbolChanged(decimalSymbol, separateSymbol)
            (counterDataSource.param.value as CounterParamWrapper?)?.onSymbolChanged(decimalSymbol, separateSymbol)
            // After the counter wrapper is re-formatted, the measurement result is told its value
            // changed so data-bound views pick up the new symbols.
            val measResult = (counterDataSource.param.value as CounterParamWrapper?)?.param?.measResult
            measResult?.notifyPropertyChanged(BR.value)
            (memoryDataSource.param.value as MemoryParamWrapper?)?.onSymbolChanged(decimalSymbol, separateSymbol)
            // The range is inclusive, so a channelNum of 2 refreshes channels 1 and 2; a
            // channelNum below 1 makes the range empty and skips every per-channel update.
            for (channelIndex in 1..channelNum) {
                val contWrapper = contDataSource.getParamWrapper(channelIndex)
                val modWrapper = modDataSource.getParamWrapper(channelIndex)
                val sweepWrapper = sweepDataSource.getParamWrapper(channelIndex)
                val burstWrapper = burstDataSource.getParamWrapper(channelIndex)
                val sequenceWrapper = sequenceDataSource.getParamWrapper(channelIndex)
                val triggerWrapper = triggerDataSource.getParamWrapper(channelIndex)
                val channelWrapper = channelDataSource.getParamWrapper(channelIndex)
                val outputWrapper = outputDataSource.getParamWrapper(channelIndex)
                val coupleWrapper = coupleDataSource.getParamWrapper(channelIndex)
                // getParamWrapper may yield null for a channel, and the safe calls skip each null
                // wrapper.
                contWrapper?.onSymbolChanged(decimalSymbol, separateSymbol)
                modWrapper?.onSymbolChanged(decimalSymbol, separateSymbol)
                sweepWrapper?.onSymbolChanged(decimalSymbol, separateSymbol)
                burstWrapper?.onSymbolChanged(decimalSymbol, separateSymbol)
                sequenceWrapper?.onSymbolChanged(decimalSymbol, separateSymbol)
                triggerWrapper?.onSymbolChanged(decimalSymbol, separateSymbol)
                channelWrapper?.onSymbolChanged(decimalSymbol, separateSymbol)
                outputWrapper?.onSymbolChanged(decimalSymbol, separateSymbol)
                coupleWrapper?.onSymbolChanged(decimalSymbol, separateSymbol)
            }
        }
    }

}
