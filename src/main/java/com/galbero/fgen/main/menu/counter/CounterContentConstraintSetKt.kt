/*
 * Builds ConstraintSets for the counter statistics and settings screens and declares the string
 * ids that link each composable to its constraints. Each factory wraps a separately defined
 * description in a fresh ConstraintSet. The constants give the names that composables and
 * constraint descriptions must share.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstraintSet

/**
 * Each call builds a new ConstraintSet from CounterStatistConstraintSet. Nothing here caches it, so a
 * caller in a composable has to keep the result itself.
 */
fun createCounterStatistConstraintSet(): ConstraintSet {
    return ConstraintSet(CounterStatistConstraintSet)
}

/**
 * Same pattern for counterSettingConstraintSet: a new set on every call.
 */
fun createCounterSettingConstraintSet(): ConstraintSet {
    return ConstraintSet(counterSettingConstraintSet)
}

/**
 * These values act as layout ids: a composable tagged with one of them is matched to the
 * ConstraintSet entry that looks up the same string, so a mismatch breaks the link without any
 * compile error.
 */
const val COUNTER_Y_VIEW_LAYOUT_REF = "counterYView"
const val COUNTER_Y_MAX_TEXT_LAYOUT_REF = "counterYMax"
const val COUNTER_Y_MIN_TEXT_LAYOUT_REF = "counterYMin"
const val COUNTER_DIVIDER_LAYOUT_REF = "counterDivider"
const val COUNTER_FREQ_RANGE_TEXT_LAYOUT_REF = "counterFreqRangeText"
const val COUNTER_FREQ_RANGE_EDIT_LAYOUT_REF = "counterFreqRangeEdit"
const val COUNTER_INPUT_IMPE_TEXT_LAYOUT_REF = "counterInputImpeText"
const val COUNTER_INPUT_IMPE_EDIT_LAYOUT_REF = "counterInputImpeEdit"
const val COUNTER_STATIST_TEXT_LAYOUT_REF = "counterStatistText"
const val COUNTER_STATIST_EDIT_LAYOUT_REF = "counterStatistEdit"

/**
 * Statistics group: each value name has a TEXT id and an EDIT id, plus a single id for the clear
 * button.
 */
const val COUNTER_AVER_TEXT_LAYOUT_REF = "counterAverText"
const val COUNTER_AVER_EDIT_LAYOUT_REF = "counterAverEdit"
const val COUNTER_MAX_TEXT_LAYOUT_REF = "counterMaxText"
const val COUNTER_MAX_EDIT_LAYOUT_REF = "counterMaxEdit"
const val COUNTER_MIN_TEXT_LAYOUT_REF = "counterMinText"
const val COUNTER_MIN_EDIT_LAYOUT_REF = "counterMinEdit"
const val COUNTER_SDEV_TEXT_LAYOUT_REF = "counterSdevText"
const val COUNTER_SDEV_EDIT_LAYOUT_REF = "counterSdevEdit"
const val COUNTER_COUNT_TEXT_LAYOUT_REF = "counterCountText"
const val COUNTER_COUNT_EDIT_LAYOUT_REF = "counterCountEdit"
const val COUNTER_CLEAR_LAYOUT_REF = "counterClearButton"

/**
 * The five current-measurement pairs drop LAYOUT from their constant names, but their values keep
 * the same camel-case id pattern as the rest.
 */
const val COUNTER_CURR_MEAS1_TEXT_REF = "counterCurrMeas1Text"
const val COUNTER_CURR_MEAS1_EDIT_REF = "counterCurrMeas1Edit"
const val COUNTER_CURR_MEAS2_TEXT_REF = "counterCurrMeas2Text"
const val COUNTER_CURR_MEAS2_EDIT_REF = "counterCurrMeas2Edit"
const val COUNTER_CURR_MEAS3_TEXT_REF = "counterCurrMeas3Text"
const val COUNTER_CURR_MEAS3_EDIT_REF = "counterCurrMeas3Edit"
const val COUNTER_CURR_MEAS4_TEXT_REF = "counterCurrMeas4Text"
const val COUNTER_CURR_MEAS4_EDIT_REF = "counterCurrMeas4Edit"
const val COUNTER_CURR_MEAS5_TEXT_REF = "counterCurrMeas5Text"
const val COUNTER_CURR_MEAS5_EDIT_REF = "counterCurrMeas5Edit"
const val COUNTER_HFSUPPER_TEXT_LAYOUT_REF = "counterHFsupperText"
const val COUNTER_HFSUPPER_EDIT_LAYOUT_REF = "counterHFsupperEdit"
const val COUNTER_COUPLING_TYPE_TEXT_LAYOUT_REF = "counterCouplingText"
const val COUNTER_COUPLING_TYPE_EDIT_LAYOUT_REF = "counterCouplingEdit"
