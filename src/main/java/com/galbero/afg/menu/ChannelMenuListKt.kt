/*
 * Sets up two sample renderings of ChannelMenuList from fake view models and defines private
 * one-line readers for the state values its menus observe. Both preview functions read
 * LocalContext.current and hand that context to every fake factory, so they can only be called
 * from inside a composition. ChannelMenuListPreview3 also builds the utility view model by hand,
 * through a UtilityDataSource, instead of using fakeUtilityViewModel. Each reader just returns
 * state.value, so calling one during composition makes the caller recompose when that state
 * changes.
 */
package com.galbero.afg.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import com.galbero.data.Fourth
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.utility.UtilityViewModel2
import com.galbero.fgen.util.fakeBurstViewModel
import com.galbero.fgen.util.fakeChannelViewModel
import com.galbero.fgen.util.fakeContViewModel
import com.galbero.fgen.util.fakeCounterViewModel
import com.galbero.fgen.util.fakeCoupViewModel
import com.galbero.fgen.util.fakeDisplayViewModel
import com.galbero.fgen.util.fakeModViewModel
import com.galbero.fgen.util.fakeOutputViewModel
import com.galbero.fgen.util.fakeSequenceViewModel
import com.galbero.fgen.util.fakeSweepViewModel
import com.galbero.fgen.util.fakeTriggerViewModel
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.util.fakeUtilityViewModel

import java.util.ArrayList

/**
 * Passes all twelve view models from their fake factories with default arguments; only the utility
 * factory gets an extra true flag.
 */
@Composable
fun ChannelMenuListPreview2() {
    // LocalContext.current is a composition local, so this read requires a composable caller; the
    // same context object is shared by every fake below.
    val context = LocalContext.current
    ChannelMenuList(
        contViewModel = fakeContViewModel(context),
        modViewModel = fakeModViewModel(context),
        sweepViewModel = fakeSweepViewModel(context),
        burstViewModel = fakeBurstViewModel(context),
        sequenceViewModel = fakeSequenceViewModel(context),
        channelViewModel = fakeChannelViewModel(context),
        outputViewModel = fakeOutputViewModel(context),
        triggerViewModel = fakeTriggerViewModel(context),
        coupleViewModel = fakeCoupViewModel(context),
        utilityViewModel = fakeUtilityViewModel(context, true),
        displayViewModel = fakeDisplayViewModel(context),
        counterViewModel = fakeCounterViewModel(context)
    )
}

/**
 * Variant in which the nine list-backed fakes receive 4 and the utility channelNum is set to 4;
 * the display and counter fakes keep their defaults.
 */
@Composable
fun ChannelMenuListPreview3() {
    val context = LocalContext.current
    val contViewModel = fakeContViewModel(context, 4)
    val modViewModel = fakeModViewModel(context, 4)
    val sweepViewModel = fakeSweepViewModel(context, 4)
    val burstViewModel = fakeBurstViewModel(context, 4)
    val sequenceViewModel = fakeSequenceViewModel(context, 4)
    val channelViewModel = fakeChannelViewModel(context, 4)
    val outputViewModel = fakeOutputViewModel(context, 4)
    val triggerViewModel = fakeTriggerViewModel(context, 4)
    val couplViewModel = fakeCoupViewModel(context, 4)
    // Display and counter are built with the same default call as in ChannelMenuListPreview2.
    val displayViewModel = fakeDisplayViewModel(context)
    val counterViewModel = fakeCounterViewModel(context)
    // The order here matters: the wrapper gets channelNum 4 and is stored in the data source
    // before UtilityViewModel2 is constructed from that source, so the view model wraps a source
    // that already holds the configured value.
    val utilityDataSource = UtilityDataSource()
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    // Changes the wrapper returned by fakeUtilityParamWrapper in place rather than copying it.
    utilityParamWrapper.param.channelNum.setValue(4)
    utilityDataSource.param.value = utilityParamWrapper
    val utilityViewModel = UtilityViewModel2(utilityDataSource)
    // The variable couplViewModel is passed to the parameter coupleViewModel; the two spellings
    // differ on purpose only in this local name.
    ChannelMenuList(
        contViewModel = contViewModel,
        modViewModel = modViewModel,
        sweepViewModel = sweepViewModel,
        burstViewModel = burstViewModel,
        sequenceViewModel = sequenceViewModel,
        channelViewModel = channelViewModel,
        outputViewModel = outputViewModel,
        triggerViewModel = triggerViewModel,
        coupleViewModel = couplViewModel,
        utilityViewModel = utilityViewModel,
        displayViewModel = displayViewModel,
        counterViewModel = counterViewModel
    )
}

// Readers for the state values observed by the menu composables.
private fun channelMenuListCont(state: State<ArrayList<ContParamWrapper>>): ArrayList<ContParamWrapper> =
    state.value

/**
 * Like the other list readers, returns the very list held by the State, so callers that change it
 * change the observed list itself.
 */
private fun channelMenuListMod(state: State<ArrayList<ModParamWrapper>>): ArrayList<ModParamWrapper> =
    state.value

private fun channelMenuListSweep(state: State<ArrayList<SweepParamWrapper>>): ArrayList<SweepParamWrapper> =
    state.value

private fun channelMenuListBurst(state: State<ArrayList<BurstParamWrapper>>): ArrayList<BurstParamWrapper> =
    state.value

private fun channelMenuListSequence(state: State<ArrayList<SequenceParamWrapper>>): ArrayList<SequenceParamWrapper> =
    state.value

private fun channelMenuListChannel(state: State<ArrayList<ChannelParamWrapper>>): ArrayList<ChannelParamWrapper> =
    state.value

private fun channelMenuListOutput(state: State<ArrayList<OutputParamWrapper>>): ArrayList<OutputParamWrapper> =
    state.value

private fun channelMenuListTrigger(state: State<ArrayList<TriggerParamWrapper>>): ArrayList<TriggerParamWrapper> =
    state.value

private fun channelMenuListCouple(state: State<ArrayList<CoupleParamWrapper>>): ArrayList<CoupleParamWrapper> =
    state.value

/**
 * Utility, display and counter states hold one wrapper each instead of a per-channel ArrayList.
 */
private fun channelMenuListUtility(state: State<UtilityParamWrapper>): UtilityParamWrapper = state.value

private fun channelMenuListDisplay(state: State<DisplayParamWrapper>): DisplayParamWrapper = state.value

private fun channelMenuListCounter(state: State<CounterParamWrapper>): CounterParamWrapper = state.value

/**
 * Returns the Triple exactly as stored; no component is read out or checked here.
 */
private fun channelMenuListTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun channelMenuListInt(state: State<Int>): Int = state.value

/**
 * Same body as channelMenuListInt; the separate name only marks which menu reads the Int.
 */
private fun singleChannelMenuInt(state: State<Int>): Int = state.value

/**
 * Returns the four Boolean flags together as one Fourth value, so a caller sees all four from one
 * state read.
 */
private fun singleChannelMenuFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

/**
 * The single, two, four and eight channel readers below repeat one pattern: an Int or String
 * reader paired with a Fourth of Boolean flags for each item.
 */
private fun twoChannelItem1MenuInt(state: State<Int>): Int = state.value

private fun twoChannelItem1MenuFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> =
    state.value

private fun twoChannelItem2MenuInt(state: State<Int>): Int = state.value

private fun twoChannelItem2MenuFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> =
    state.value

private fun fourChannelItem1MenuInt(state: State<Int>): Int = state.value

private fun fourChannelItem1MenuFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> =
    state.value

private fun fourChannelItem2MenuInt(state: State<Int>): Int = state.value

private fun fourChannelItem2MenuFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> =
    state.value

private fun fourChannelItem3MenuInt(state: State<Int>): Int = state.value

private fun fourChannelItem3MenuFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> =
    state.value

private fun fourChannelItem4MenuInt(state: State<Int>): Int = state.value

private fun fourChannelItem4MenuFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> =
    state.value

/**
 * The only reader that returns a single Boolean; like the rest, it returns the current value
 * without a default or null check.
 */
private fun eightChannelMenuListFlag(state: State<Boolean>): Boolean = state.value

private fun eightChannelMenuListString(state: State<String>): String = state.value

/**
 * Same body as eightChannelMenuListString but named for the item rather than the list.
 */
private fun eightChannelMenuItemString(state: State<String>): String = state.value

/**
 * Last of the Fourth readers; like the others, it returns the current four flags without changing
 * them.
 */
private fun eightChannelMenuItemFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> =
    state.value
