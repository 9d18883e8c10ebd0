package com.galbero.afg.menu.channel

import androidx.compose.runtime.State
import com.galbero.data.Fourth
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import kotlin.Pair
import kotlin.Triple

// Small private helpers that read the current value of Compose state
// for the channel menu's content entries.

private fun contOffsetOrLowLevelSwitchFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

/**
 * Each helper returns state.value at the moment of the call and keeps no copy. A caller holding
 * the result will not see later changes; it must call again.
 */
private fun contOffsetOrLowLevelSwitchTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

/**
 * If one of these reads runs during composition, Compose records it against the calling scope, so
 * a later write to that state recomposes the caller. A read from a callback outside composition
 * subscribes to nothing.
 */
private fun contAmpOrHighLevelEditInt1(state: State<Int>): Int = state.value

private fun contAmpOrHighLevelEditWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun contAmpOrHighLevelEditTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contAmpOrHighLevelEditBoolean(state: State<Boolean>): Boolean = state.value

/**
 * The numbered variants, such as Int1, Int2 and Int3, have identical bodies. Only the state the
 * caller passes in makes them differ.
 */
private fun contAmpOrHighLevelEditInt2(state: State<Int>): Int = state.value

private fun contAmpOrHighLevelEditInt3(state: State<Int>): Int = state.value

/**
 * A Pair or Triple comes back as one value, so both or all three parts come from the same write to
 * the state.
 */
private fun contAmpOrHighLevelEditPair1(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun contAmpOrHighLevelEditPair2(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun contAmpOrHighLevelEditFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

private fun contAmpOrHighLevelEditTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contAmpOrHighLevelSwitchInt(state: State<Int>): Int = state.value

private fun contAmpOrHighLevelSwitchWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun contAmpOrHighLevelSwitchTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contAmpOrHighLevelSwitchFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

private fun contAmpOrHighLevelSwitchTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contFreqOrPeriodEditInt1(state: State<Int>): Int = state.value

private fun contFreqOrPeriodEditWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun contFreqOrPeriodEditFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

private fun contFreqOrPeriodEditBoolean1(state: State<Boolean>): Boolean = state.value

private fun contFreqOrPeriodEditTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contFreqOrPeriodEditBoolean2(state: State<Boolean>): Boolean = state.value

private fun contFreqOrPeriodEditInt2(state: State<Int>): Int = state.value

private fun contFreqOrPeriodEditInt3(state: State<Int>): Int = state.value

private fun contFreqOrPeriodEditPair1(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun contFreqOrPeriodEditPair2(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun contFreqOrPeriodSwitchInt(state: State<Int>): Int = state.value

private fun contFreqOrPeriodSwitchWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun contFreqOrPeriodSwitchFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

private fun contFreqOrPeriodSwitchBoolean(state: State<Boolean>): Boolean = state.value

private fun contFreqOrPeriodSwitchTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contOffsetTitleFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value
