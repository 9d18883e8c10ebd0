/*
 * Builds sample instances of the generator's parameter wrappers and view models from
 * default-constructed params, with no device or stored data involved. The wrapper factories each
 * pair the given Context with a new param. The view-model factories create an empty data source
 * and fill it with those wrappers before passing it to the view-model constructor. Single-instance
 * sections (utility, counter, display) get one wrapper assigned to the source's param LiveData.
 * Per-channel sections get one wrapper for each of channels 1 and 2, appended in that order to the
 * list their source holds.
 */
package com.galbero.afg.util

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.galbero.afg.data.burst.BurstDataSource
import com.galbero.afg.data.burst.BurstParam
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.cont.ContParam
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.HarmParam
import com.galbero.afg.data.cont.HarmParamWrapper
import com.galbero.afg.data.cont.createHarmList
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.counter.CounterParam
import com.galbero.afg.data.counter.CounterParamWrapper
import com.galbero.afg.data.display.DisplayDataSource
import com.galbero.afg.data.display.DisplayParam
import com.galbero.afg.data.display.DisplayParamWrapper
import com.galbero.afg.data.mod.ModDataSource
import com.galbero.afg.data.mod.ModParam
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.output.OutputParam
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.seq.SeqWaveParam
import com.galbero.afg.data.seq.SeqWaveParamWrapper
import com.galbero.afg.data.seq.SequenceDataSource
import com.galbero.afg.data.seq.SequenceParam
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.seq.createRs232DataList
import com.galbero.afg.data.seq.createSeqWaveList
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.setting.ChannelParam
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.sweep.SweepDataSource
import com.galbero.afg.data.sweep.SweepParam
import com.galbero.afg.data.sweep.SweepParamWrapper
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.afg.data.trigger.TriggerParam
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.data.utility.UtilityParam
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.dialog.utility.UtilityViewModel2
import com.galbero.afg.main.menu.content.burst.BurstViewModel2
import com.galbero.afg.main.menu.content.cont.ContViewModel2
import com.galbero.afg.main.menu.content.display.DisplayViewModel
import com.galbero.afg.main.menu.content.mod.ModViewModel2
import com.galbero.afg.main.menu.content.seq.SequenceViewModel2
import com.galbero.afg.main.menu.content.setting.ChannelViewModel2
import com.galbero.afg.main.menu.content.setting.OutputViewModel2
import com.galbero.afg.main.menu.content.sweep.SweepViewModel2
import com.galbero.afg.main.menu.content.trigger.TriggerViewModel
import com.galbero.afg.main.menu.counter.CounterViewModel2

/**
 * The utility, counter and display factories take no channel ID because their params are built
 * with no arguments; the others pass channelID straight into the param constructor.
 */
fun fakeUtilityParamWrapper(context: Context): UtilityParamWrapper {
    return UtilityParamWrapper(context, UtilityParam())
}

fun fakeOutputParamWrapper(channelID: Int, context: Context): OutputParamWrapper {
    return OutputParamWrapper(context, OutputParam(channelID))
}

/**
 * The harmonic list is built for the same channelID as the ContParam, so the wrapper's param and
 * its harmonics describe one channel.
 */
fun fakeContParamWrapper(channelID: Int, context: Context): ContParamWrapper {
    val contParam = ContParam(channelID)
    val harmParamList = createHarmList(channelID.toInt())
    return ContParamWrapper(context, contParam, harmParamList)
}

fun fakeModParamWrapper(channelID: Int, context: Context): ModParamWrapper {
    return ModParamWrapper(context, ModParam(channelID))
}

fun fakeSweepParamWrapper(channelID: Int, context: Context): SweepParamWrapper {
    return SweepParamWrapper(context, SweepParam(channelID))
}


fun fakeBurstParamWrapper(channelID: Int, context: Context): BurstParamWrapper {
    return BurstParamWrapper(context, BurstParam(channelID))
}

/**
 * Both side lists, sequence waves and RS232 data, are created for the same channel as the
 * SequenceParam and receive the Context, unlike the harmonic list in the cont wrapper.
 */
fun fakeSequenceParamWrapper(channelID: Int, context: Context): SequenceParamWrapper {
    val seqParam = SequenceParam(channelID)
    val seqWaveList = createSeqWaveList(channelID.toInt(), context)
    val rs232List = createRs232DataList(channelID.toInt(), context)
    return SequenceParamWrapper(context, seqParam, seqWaveList, rs232List)
}

/**
 * The second SeqWaveParam argument is always 1, so every sample wave wrapper differs only by
 * channel.
 */
fun fakeSeqWaveParamWrapper(channelID: Int, context: Context): SeqWaveParamWrapper {
    return SeqWaveParamWrapper(context, SeqWaveParam((channelID), 1))
}

fun fakeChannelParamWrapper(channelID: Int, context: Context): ChannelParamWrapper {
    return ChannelParamWrapper(context, ChannelParam(channelID))
}

fun fakeCounterParamWrapper(context: Context): CounterParamWrapper {
    return CounterParamWrapper(context, CounterParam())
}


/**
 * MutableLiveData is constructed with an initial empty list, so value is that list and the add
 * runs; the result is a one-element list holding a wrapper around HarmParam(channelID, 1). No
 * Context is needed here.
 */
fun fakeHarmParamWrapper(channelID: Int): ArrayList<HarmParamWrapper>? {
    val param = HarmParam(channelID, 1)
    val liveData = MutableLiveData(arrayListOf<HarmParamWrapper>())
    liveData.value?.add(HarmParamWrapper(param))
    return liveData.value
}

fun fakeTriggerParamWrapper(channelID: Int, context: Context): TriggerParamWrapper {
    return TriggerParamWrapper(context, TriggerParam(channelID))
}

fun fakeDisplayParamWrapper(context: Context): DisplayParamWrapper {
    return DisplayParamWrapper(context, DisplayParam())
}

/**
 * Assigning value goes through LiveData's setValue, which requires the main thread, so this and
 * the other single-param factories must be called there.
 */
fun fakeUtilityViewModel(context: Context): UtilityViewModel2 {
    val utilityDataSource = UtilityDataSource()
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    utilityDataSource.param.value = utilityParamWrapper
    return UtilityViewModel2(utilityDataSource)
}

fun fakeCounterViewModel(context: Context): CounterViewModel2 {
    val counterDataSource = CounterDataSource()
    val counterParamWrapper = fakeCounterParamWrapper(context)
    counterDataSource.param.value = counterParamWrapper
    return CounterViewModel2(counterDataSource)
}

/**
 * Each loop appends to the list inside the source's LiveData rather than assigning a new value, so
 * observers are not notified of the additions. Because of the ?. call, a null list would leave the
 * source unfilled without an error. When the list exists, it ends with index 0 holding channel 1
 * and index 1 holding channel 2.
 */
fun fakeOutputViewModel(context: Context): OutputViewModel2 {
    val dataSource = OutputDataSource()
    for (i in 1..2) {
        val param = fakeOutputParamWrapper(i, context)
        dataSource.outputList.value?.add(param)
    }

    return OutputViewModel2(dataSource)
}

/**
 * Each iteration also builds that channel's harmonic list through fakeContParamWrapper, so channel
 * 1 and channel 2 carry separate harmonic lists.
 */
fun fakeContViewModel(context: Context): ContViewModel2 {
    val dataSource = ContDataSource()
    for (i in 1..2) {
        val param = fakeContParamWrapper(i, context)
        dataSource.contList.value?.add(param)
    }

    return ContViewModel2(dataSource)
}


/**
 * Follows the same two-channel fill as the output source, appending to modList.
 */
fun fakeModViewModel(context: Context): ModViewModel2 {
    val dataSource = ModDataSource()
    for (i in 1..2) {
        val param = fakeModParamWrapper(i, context)
        dataSource.modList.value?.add(param)
    }
    return ModViewModel2(dataSource)
}

fun fakeSweepViewModel(context: Context): SweepViewModel2 {
    val dataSource = SweepDataSource()
    for (i in 1..2) {
        val param = fakeSweepParamWrapper(i, context)
        dataSource.sweepList.value?.add(param)
    }
    return SweepViewModel2(dataSource)
}

fun fakeBurstViewModel(context: Context): BurstViewModel2 {
    val dataSource = BurstDataSource()
    for (i in 1..2) {
        val param = fakeBurstParamWrapper(i, context)
        dataSource.burstList.value?.add(param)
    }
    return BurstViewModel2(dataSource)
}

/**
 * Every iteration creates a full SequenceParamWrapper, including fresh wave and RS232 lists for
 * that channel. The two channels therefore never share list instances.
 */
fun fakeSequenceViewModel(context: Context): SequenceViewModel2 {
    val dataSource = SequenceDataSource()
    for (i in 1..2) {
        val param = fakeSequenceParamWrapper(i, context)
        dataSource.sequenceList.value?.add(param)
    }
    return SequenceViewModel2(dataSource)
}

fun fakeChannelViewModel(context: Context): ChannelViewModel2 {
    val dataSource = ChannelDataSource()
    for (i in 1..2) {
        val param = fakeChannelParamWrapper(i, context)
        dataSource.channelList.value?.add(param)
    }
    return ChannelViewModel2(dataSource)
}

/**
 * The trigger source exposes its channel list as list rather than a section-specific name, but it
 * is filled the same way.
 */
fun fakeTriggerViewModel(context: Context): TriggerViewModel {
    val dataSource = TriggerDataSource()
    for (i in 1..2) {
        val param = fakeTriggerParamWrapper(i, context)
        dataSource.list.value?.add(param)
    }
    return TriggerViewModel(dataSource)
}

/**
 * Like the utility and counter factories, a single wrapper is set as the source's param, so the
 * main-thread requirement of setValue applies here too.
 */
fun fakeDisplayViewModel(context: Context): DisplayViewModel {
    val dataSource = DisplayDataSource()
    dataSource.param.value = fakeDisplayParamWrapper(context)
    return DisplayViewModel(dataSource)
}
