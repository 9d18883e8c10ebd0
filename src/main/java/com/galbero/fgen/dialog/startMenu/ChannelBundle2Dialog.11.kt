package com.galbero.fgen.dialog.startMenu

import androidx.compose.runtime.State
import com.galbero.data.Fourth

// Private helpers that read the current values of the compose states used by the channel
// bundle dialog's coupling, tracking and spinner controls.

private fun baseChannelAreaPair1(state: State<Pair<String, String>>): Pair<String, String> {
    // Reading value here counts as a read by whoever calls this helper, so a composable that calls
    // it recomposes when the state changes. The plain function adds no restart scope of its own.
    return state.value
}

/**
 * The result is the value at the moment of the call. A Pair held in a local won't follow later
 * writes, so read again after the state may have changed.
 */
private fun baseChannelAreaPair2(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun coupAndTrackListAreaBoolean(state: State<Boolean>): Boolean {
    return state.value
}

private fun coupAndTrackConfigItemInt(state: State<Int>): Int {
    return state.value
}

private fun coupAndTrackConfigItemTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun channelCoupAndTrackConfigBoolean(state: State<Boolean>): Boolean {
    return state.value
}

private fun coupleOrTrackSpinnerTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

/**
 * All four flags come from one state value, so the caller sees them as one consistent set rather
 * than as four separate reads that might mix old and new values.
 */
private fun freqCoupleSpinnerAndEditFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> {
    return state.value
}

/**
 * Each Triple is replaced as a whole when written, so its three ints always come from the same
 * write.
 */
private fun freqCoupleSpinnerAndEditTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun freqCoupleSpinnerAndEditTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun freqCoupleSpinnerAndEditBoolean1(state: State<Boolean>): Boolean {
    return state.value
}

private fun freqCoupleSpinnerAndEditBoolean2(state: State<Boolean>): Boolean {
    return state.value
}

private fun freqCoupleSpinnerAndEditTriple3(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun freqCoupleSpinnerAndEditPair(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun amplCoupleSpinnerAndEditFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> {
    return state.value
}

private fun amplCoupleSpinnerAndEditTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun amplCoupleSpinnerAndEditTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun amplCoupleSpinnerAndEditBoolean1(state: State<Boolean>): Boolean {
    return state.value
}

private fun amplCoupleSpinnerAndEditBoolean2(state: State<Boolean>): Boolean {
    return state.value
}

private fun amplCoupleSpinnerAndEditTriple3(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun amplCoupleSpinnerAndEditPair(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun phaseCoupleSpinnerAndEditFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> {
    return state.value
}

private fun phaseCoupleSpinnerAndEditTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun phaseCoupleSpinnerAndEditTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun phaseCoupleSpinnerAndEditBoolean1(state: State<Boolean>): Boolean {
    return state.value
}

private fun phaseCoupleSpinnerAndEditBoolean2(state: State<Boolean>): Boolean {
    return state.value
}

private fun phaseCoupleSpinnerAndEditTriple3(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun phaseCoupleSpinnerAndEditPair(state: State<Pair<String, String>>): Pair<String, String> {
    return state.value
}

private fun trackIconAndSpinnerInt(state: State<Int>): Int {
    return state.value
}

private fun trackIconAndSpinnerTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}

private fun trackIconAndSpinnerTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> {
    return state.value
}
