/*
 * Builds parameter wrappers, data sources and view models filled with freshly constructed default
 * parameters, so a screen's view model can be created with no other setup. The wrapper factories
 * each construct one param object, some with a channel ID, and wrap it with the Context; the cont
 * and sequence factories also attach child wrapper lists made by helper functions. The view model
 * factories call those wrapper factories and put the results into a new data source, either as its
 * single param value or as one list entry per channel from 1 to chanNum, before passing that data
 * source to the view model constructor. Nothing is cached, so each call returns new objects and
 * separate calls share no state.
 */
package com.galbero.fgen.util

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParam
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParam
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.createHarmList
import com.galbero.fgen.data.cont.HarmParam
import com.galbero.fgen.data.cont.HarmParamWrapper
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.counter.CounterParam
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.couple.CoupleParam
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.display.DisplayParam
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParam
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParam
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SeqWaveParam
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParam
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.createMPulseList
import com.galbero.fgen.data.seq.createSeqWaveList
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParam
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepParam
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerParam
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.utility.UtilityViewModel2
import com.galbero.fgen.main.menu.content.burst.BurstViewModel2
import com.galbero.fgen.main.menu.content.cont.ContViewModel2
import com.galbero.fgen.main.menu.content.couple.CoupleViewModel2
import com.galbero.fgen.main.menu.content.display.DisplayViewModel
import com.galbero.fgen.main.menu.content.mod.ModViewModel2
import com.galbero.fgen.main.menu.content.seq.SequenceViewModel2
import com.galbero.fgen.main.menu.content.setting.ChannelViewModel2
import com.galbero.fgen.main.menu.content.setting.OutputViewModel2
import com.galbero.fgen.main.menu.content.sweep.SweepViewModel2
import com.galbero.fgen.main.menu.content.trigger.TriggerViewModel
import com.galbero.fgen.main.menu.counter.CounterViewModel2

/**
 * Wraps a UtilityParam built with its no-argument constructor; the counter and display factories
 * below follow the same pattern, since none of the three takes a channel ID.
 */
fun fakeUtilityParamWrapper(
    context: Context
): UtilityParamWrapper {
    val param = UtilityParam()
    return UtilityParamWrapper(context, param)
}

/**
 * Output params take a service ID as well as a channel ID; fakeOutputViewModel passes the same
 * loop index for both, so channel 3 gets service ID 3.
 */
fun fakeOutputParamWrapper(
    serviceID: Int, channelID: Int, context: Context
): OutputParamWrapper {
    val param = OutputParam(serviceID, channelID)
    return OutputParamWrapper(context, param)
}

/**
 * Unlike most wrappers here, the cont wrapper also needs the harmonic wrapper list for the same
 * channel, which createHarmList builds from the channel ID alone, without the Context.
 */
fun fakeContParamWrapper(
    channelID: Int, context: Context
): ContParamWrapper {
    val param = ContParam(channelID)
    val harmWrapperList = createHarmList(channelID)
    return ContParamWrapper(context, param, harmWrapperList)
}

fun fakeModParamWrapper(
    channelID: Int, context: Context
): ModParamWrapper {
    val param = ModParam(channelID)
    return ModParamWrapper(context, param)
}

fun fakeSweepParamWrapper(
    channelID: Int, context: Context
): SweepParamWrapper {
    val param = SweepParam(channelID)
    return SweepParamWrapper(context, param)
}

fun fakeBurstParamWrapper(
    channelID: Int, context: Context
): BurstParamWrapper {
    val param = BurstParam(channelID)
    return BurstParamWrapper(context, param)
}

/**
 * Combines three parts for one channel: the SequenceParam, a seq-wave wrapper list from
 * createSeqWaveList (which also gets the Context and the fixed argument 64), and a pulse wrapper
 * list from createMPulseList, all built from the same channelID.
 */
fun fakeSequenceParamWrapper(
    channelID: Int, context: Context
): SequenceParamWrapper {
    val param = SequenceParam(channelID)
    val seqWaveWrapperList = createSeqWaveList(channelID, context, 64)
    val pulseWrapperlist = createMPulseList(channelID)
    return SequenceParamWrapper(
        context, param, seqWaveWrapperList, pulseWrapperlist
    )
}

/**
 * Builds a single seq-wave wrapper, always with 1 as the second SeqWaveParam argument, for callers
 * that need one entry rather than the list that createSeqWaveList returns.
 */
fun fakeSeqWaveParamWrapper(
    channelID: Int, context: Context
): SeqWaveParamWrapper {
    val param = SeqWaveParam(channelID, 1)
    return SeqWaveParamWrapper(context, param)
}

fun fakeCoupleParamWrapper(
    channelID: Int, context: Context
): CoupleParamWrapper {
    val param = CoupleParam(channelID)
    return CoupleParamWrapper(context, param)
}

fun fakeChannelParamWrapper(
    channelID: Int, context: Context
): ChannelParamWrapper {
    val param = ChannelParam(channelID)
    return ChannelParamWrapper(context, param)
}

fun fakeCounterParamWrapper(
    context: Context
): CounterParamWrapper {
    val param = CounterParam()
    return CounterParamWrapper(context, param)
}

/**
 * Returns a list of exactly one harmonic wrapper for the given channel, with 1 as the second
 * HarmParam argument; HarmParamWrapper is built without a Context, unlike the other wrappers here.
 */
fun fakeHarmParamWrapper(
    channelID: Int
): ArrayList<HarmParamWrapper>? {
    val param1 = HarmParam(channelID, 1)

    // The MutableLiveData only serves as a holder: it is created with an empty list, so value is
    // non-null, the safe-call add runs, and the returned value is that same list with one element,
    // even though the declared return type is nullable.
    val list = MutableLiveData(ArrayList<HarmParamWrapper>())
    list.value?.add(HarmParamWrapper(param1))

    return list.value
}

fun fakeTriggerParamWrapper(
    channelID: Int, context: Context
): TriggerParamWrapper {
    val param = TriggerParam(channelID)
    return TriggerParamWrapper(context, param)
}

fun fakeDisplayParamWrapper(
    context: Context
): DisplayParamWrapper {
    val param = DisplayParam()
    return DisplayParamWrapper(context, param)
}

/**
 * showPreview defaults to true; the flag is written into the wrapper's param before the wrapper is
 * stored in the data source, so the data source already carries it when the view model is built.
 */
fun fakeUtilityViewModel(
    context: Context, showPreview: Boolean = true
): UtilityViewModel2 {
    val dataSource = UtilityDataSource()
    val wrapper = fakeUtilityParamWrapper(context)
    wrapper.param.showPreview.setValue(showPreview)
    dataSource.param.value = wrapper
    return UtilityViewModel2(dataSource)
}

fun fakeCounterViewModel(
    context: Context
): CounterViewModel2 {
    val dataSource = CounterDataSource()
    dataSource.param.value = fakeCounterParamWrapper(context)
    return CounterViewModel2(dataSource)
}

/**
 * Produces output wrappers for channels 1 through chanNum, 8 by default; a chanNum of 0 or less
 * gives an empty range, so no entries are added.
 */
fun fakeOutputViewModel(
    context: Context, chanNum: Int = 8
): OutputViewModel2 {
    val dataSource = OutputDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeOutputParamWrapper(index, index, context)
        // If outputList has no list (value is null), the safe call skips the add silently, so the
        // view model gets no entries rather than an error; the same holds for every list-based
        // factory below.
        dataSource.outputList.value?.add(wrapper)
    }
    return OutputViewModel2(dataSource)
}

/**
 * createHarmList runs once per channel inside fakeContParamWrapper, so with the default chanNum
 * each of the 8 entries carries the harmonic list built for its own channel ID.
 */
fun fakeContViewModel(
    context: Context, chanNum: Int = 8
): ContViewModel2 {
    val dataSource = ContDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeContParamWrapper(index, context)
        dataSource.contList.value?.add(wrapper)
    }
    return ContViewModel2(dataSource)
}

/**
 * Same per-channel fill as fakeOutputViewModel, but ModParam only gets the channel ID; with
 * chanNum = 2, for example, modList gains the wrappers for channels 1 and 2 in that order.
 */
fun fakeModViewModel(
    context: Context, chanNum: Int = 8
): ModViewModel2 {
    val dataSource = ModDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeModParamWrapper(index, context)
        dataSource.modList.value?.add(wrapper)
    }
    return ModViewModel2(dataSource)
}

fun fakeSweepViewModel(
    context: Context, chanNum: Int = 8
): SweepViewModel2 {
    val dataSource = SweepDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeSweepParamWrapper(index, context)
        dataSource.sweepList.value?.add(wrapper)
    }
    return SweepViewModel2(dataSource)
}

fun fakeBurstViewModel(
    context: Context, chanNum: Int = 8
): BurstViewModel2 {
    val dataSource = BurstDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeBurstParamWrapper(index, context)
        dataSource.burstList.value?.add(wrapper)
    }
    return BurstViewModel2(dataSource)
}

/**
 * Each channel builds a full sequence wrapper including its seq-wave and pulse lists, so the
 * construction work grows with chanNum.
 */
fun fakeSequenceViewModel(
    context: Context, chanNum: Int = 8
): SequenceViewModel2 {
    val dataSource = SequenceDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeSequenceParamWrapper(index, context)
        dataSource.sequenceList.value?.add(wrapper)
    }
    return SequenceViewModel2(dataSource)
}

fun fakeChannelViewModel(
    context: Context, chanNum: Int = 8
): ChannelViewModel2 {
    val dataSource = ChannelDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeChannelParamWrapper(index, context)
        dataSource.channelList.value?.add(wrapper)
    }
    return ChannelViewModel2(dataSource)
}

/**
 * The trigger data source names its list simply list; entries are appended in channel order from 1
 * to chanNum, as in the other factories.
 */
fun fakeTriggerViewModel(
    context: Context, chanNum: Int = 8
): TriggerViewModel {
    val dataSource = TriggerDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeTriggerParamWrapper(index, context)
        dataSource.list.value?.add(wrapper)
    }
    return TriggerViewModel(dataSource)
}

/**
 * Fills its CoupleDataSource with the same loop as fakeCoupleDataSource but hands it straight to
 * CoupleViewModel2; the two loops are separate, so a change to one is not reflected in the other.
 */
fun fakeCoupViewModel(
    context: Context, chanNum: Int = 8
): CoupleViewModel2 {
    val dataSource = CoupleDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeCoupleParamWrapper(index, context)
        dataSource.coupleList.value?.add(wrapper)
    }
    return CoupleViewModel2(dataSource)
}

/**
 * Display has a single param rather than a per-channel list, so the wrapper is assigned to
 * param.value instead of being added to a list.
 */
fun fakeDisplayViewModel(
    context: Context
): DisplayViewModel {
    val dataSource = DisplayDataSource()
    dataSource.param.value = fakeDisplayParamWrapper(context)
    return DisplayViewModel(dataSource)
}

/**
 * Returns the filled data source itself rather than a view model; couple, cont and channel are the
 * only areas with such a factory here.
 */
fun fakeCoupleDataSource(
    context: Context, chanNum: Int = 8
): CoupleDataSource {
    val dataSource = CoupleDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeCoupleParamWrapper(index, context)
        dataSource.coupleList.value?.add(wrapper)
    }
    return dataSource
}

/**
 * Same fill as fakeContViewModel, including one harmonic list per channel, without the view model
 * around it.
 */
fun fakeContDataSource(
    context: Context, chanNum: Int = 8
): ContDataSource {
    val dataSource = ContDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeContParamWrapper(index, context)
        dataSource.contList.value?.add(wrapper)
    }
    return dataSource
}

/**
 * Fills channelList for channels 1 through chanNum exactly as fakeChannelViewModel does and
 * returns the source unwrapped.
 */
fun fakeChannelDataSource(
    context: Context, chanNum: Int = 8
): ChannelDataSource {
    val dataSource = ChannelDataSource()
    for (index in 1..chanNum) {
        val wrapper = fakeChannelParamWrapper(index, context)
        dataSource.channelList.value?.add(wrapper)
    }
    return dataSource
}
