/*
 * Resolves which title string resource belongs at a given slot of the counter readout, based on
 * the current measurement type.
 */
@file:JvmName("DisplayParamKt")

package com.galbero.afg.data.display

import com.galbero.afg.R
import com.galbero.afg.cil.TApiCounterValueTypeEnum

// The title of the selected measurement type comes first, followed by the others.
fun getCounterCurrMeasTitleResId(counterMeasType: Int?, index: Int): Int {
    // Null, frequency and any unrecognised type all fall through to the else list. For example,
    // with the duty type, index 2 gives the period title.
    val resIds = when (counterMeasType) {
        // After the selected title, the remaining titles keep the order frequency, period, duty,
        // positive width, negative width.
        TApiCounterValueTypeEnum.API_COUNTERTYPE_PERIOD.value1 -> listOf(
            R.string.msg_fgen_counter_period,
            R.string.msg_fgen_counter_freq,
            R.string.msg_fgen_counter_duty,
            R.string.msg_fgen_counter_pwidth,
            R.string.msg_fgen_counter_nwidth,
        )

        TApiCounterValueTypeEnum.API_COUNTERTYPE_DUTY.value1 -> listOf(
            R.string.msg_fgen_counter_duty,
            R.string.msg_fgen_counter_freq,
            R.string.msg_fgen_counter_period,
            R.string.msg_fgen_counter_pwidth,
            R.string.msg_fgen_counter_nwidth
        )

        TApiCounterValueTypeEnum.API_COUNTERTYPE_PWIDTH.value1 -> listOf(
            R.string.msg_fgen_counter_pwidth,
            R.string.msg_fgen_counter_freq,
            R.string.msg_fgen_counter_period,
            R.string.msg_fgen_counter_duty,
            R.string.msg_fgen_counter_nwidth
        )

        TApiCounterValueTypeEnum.API_COUNTERTYPE_NWIDTH.value1 -> listOf(
            R.string.msg_fgen_counter_nwidth,
            R.string.msg_fgen_counter_freq,
            R.string.msg_fgen_counter_period,
            R.string.msg_fgen_counter_duty,
            R.string.msg_fgen_counter_pwidth
        )

        else -> listOf(
            R.string.msg_fgen_counter_freq,
            R.string.msg_fgen_counter_period,
            R.string.msg_fgen_counter_duty,
            R.string.msg_fgen_counter_pwidth,
            R.string.msg_fgen_counter_nwidth
        )
    }

    // Every list has five entries, so index must be 0 to 4, and anything else throws
    // IndexOutOfBoundsException.
    return resIds[index]
}
