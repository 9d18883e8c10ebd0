/*
 * Unwraps Compose State holders for the burst period, burst delay, burst polarity and burst idle
 * level widgets. Each function returns the holder's current value unchanged, with no conversion,
 * default or check. No function keeps state of its own, so call order does not matter. A read made
 * during composition registers a dependency, so the reading composable recomposes when that
 * holder's value changes.
 */
package com.galbero.afg.menu.channel

import androidx.compose.runtime.State
import com.galbero.data.Fourth
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import kotlin.Pair
import kotlin.Triple

// Each private function reads the current value out of a Compose State holder for one of the
// burst period, delay, polarity and idle level title and edit widgets.

private fun burstPeriodTitleAndEditWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum {
    return state.value
}

/**
 * The four Boolean fields of Fourth come back together as one object, and nothing here names or
 * checks a single flag.
 */
private fun burstPeriodTitleAndEditFlags(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> {
    return state.value
}

/**
 * Enabled and Visible share the same State<Boolean> signature, so only the holder the caller
 * passes decides which flag is read.
 */
private fun burstPeriodTitleAndEditEnabled(state: State<Boolean>): Boolean {
    return state.value
}

private fun burstPeriodTitleAndEditVisible(state: State<Boolean>): Boolean {
    return state.value
}

private fun burstPeriodTitleAndEditCount(state: State<Int>): Int {
    return state.value
}

private fun burstPeriodTitleAndEditText(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun burstDelayTitleAndEditCount(state: State<Int>): Int {
    return state.value
}

private fun burstDelayTitleAndEditWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum {
    return state.value
}

private fun burstDelayTitleAndEditFlags(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> {
    return state.value
}

private fun burstDelayTitleAndEditEnabled(state: State<Boolean>): Boolean {
    return state.value
}

/**
 * Count and Value for burst delay both take State<Int>, so the compiler cannot catch two holders
 * passed the wrong way round.
 */
private fun burstDelayTitleAndEditValue(state: State<Int>): Int {
    return state.value
}

private fun burstDelayTitleAndEditText(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun burstPolarityTitleAndEditIndex(state: State<Int>): Int {
    return state.value
}

private fun burstPolarityTitleAndEditWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum {
    return state.value
}

private fun burstPolarityTitleAndEditFlags(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> {
    return state.value
}

private fun burstPolarityTitleAndEditTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun burstIdleLevelTitleSpinnerAndEditIndex(state: State<Int>): Int {
    return state.value
}

private fun burstIdleLevelTitleSpinnerAndEditWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum {
    return state.value
}

private fun burstIdleLevelTitleSpinnerAndEditTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun burstIdleLevelTitleSpinnerAndEditFlags(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> {
    return state.value
}

/**
 * TripleAlt has the same signature and body as burstIdleLevelTitleSpinnerAndEditTriple, so the two
 * differ only in which holder the caller hands in.
 */
private fun burstIdleLevelTitleSpinnerAndEditTripleAlt(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun burstIdleLevelTitleSpinnerAndEditEnabled(state: State<Boolean>): Boolean {
    return state.value
}

private fun burstIdleLevelTitleSpinnerAndEditValue(state: State<Int>): Int {
    return state.value
}

private fun burstIdleLevelTitleSpinnerAndEditText(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}
