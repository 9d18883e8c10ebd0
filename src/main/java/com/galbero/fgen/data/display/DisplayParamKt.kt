/*
 * Picks title string resources for the counter readouts and stores the brightness level in shared
 * preferences. For each measurement type there is a fixed list of five titles. The selected type
 * comes first and the remaining four follow in a set order.
 */
@file:JvmName("DisplayParamKt")

package com.galbero.fgen.data.display

import com.blankj.utilcode.util.SPUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiCounterValueTypeEnum

/**
 * Index must be 0 to 4, or the list lookup throws IndexOutOfBoundsException. A null or unmatched
 * type uses the frequency-first list. Example: the duty type with index 2 gives the period title.
 */
fun getCounterCurrMeasTitleResId(counterMeasType: Int?, index: Int): Int {
  return when {
    counterMeasType == TApiCounterValueTypeEnum.API_COUNTERTYPE_PERIOD.value1 ->
      listOf(
        R.string.msg_fgen_counter_period,
        R.string.msg_fgen_counter_freq,
        R.string.msg_fgen_counter_duty,
        R.string.msg_fgen_counter_pwidth,
        R.string.msg_fgen_counter_nwidth
      )[index]
    counterMeasType == TApiCounterValueTypeEnum.API_COUNTERTYPE_DUTY.value1 ->
      listOf(
        R.string.msg_fgen_counter_duty,
        R.string.msg_fgen_counter_freq,
        R.string.msg_fgen_counter_period,
        R.string.msg_fgen_counter_pwidth,
        R.string.msg_fgen_counter_nwidth
      )[index]
    counterMeasType == TApiCounterValueTypeEnum.API_COUNTERTYPE_PWIDTH.value1 ->
      listOf(
        R.string.msg_fgen_counter_pwidth,
        R.string.msg_fgen_counter_freq,
        R.string.msg_fgen_counter_period,
        R.string.msg_fgen_counter_duty,
        R.string.msg_fgen_counter_nwidth
      )[index]
    counterMeasType == TApiCounterValueTypeEnum.API_COUNTERTYPE_NWIDTH.value1 ->
      listOf(
        R.string.msg_fgen_counter_nwidth,
        R.string.msg_fgen_counter_freq,
        R.string.msg_fgen_counter_period,
        R.string.msg_fgen_counter_duty,
        R.string.msg_fgen_counter_pwidth
      )[index]
    else -> listOf(
      R.string.msg_fgen_counter_freq,
      R.string.msg_fgen_counter_period,
      R.string.msg_fgen_counter_duty,
      R.string.msg_fgen_counter_pwidth,
      R.string.msg_fgen_counter_nwidth
    )[index]
  }
}

//---------------------------------local saved-----------------------------------------------------
fun saveBright(value: Int) {
  // The trailing true makes SPUtils commit the write synchronously rather than apply it in the
  // background.
  SPUtils.getInstance().put("bright", value, true)
}

/**
 * Returns 100 when no brightness has been saved yet.
 */
fun getBright(): Int {
  return SPUtils.getInstance().getInt("bright", 100)
}
