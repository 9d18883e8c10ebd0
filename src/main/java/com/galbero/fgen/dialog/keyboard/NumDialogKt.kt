/*
 * Turns a keypad result of text plus SI prefix into a Double. The text is trimmed and parsed, and
 * unparseable text yields null, which the String variant renders as an empty string.
 */
@file:JvmName("NumDialogKt")

package com.galbero.fgen.dialog.keyboard

import com.galbero.util.divideByBigDecimal
import com.galbero.util.multiplyByBigDecimal
import com.galbero.util.powByBigDecimal
import com.galbero.view.format.UnitFormat

fun getNumDialogPairResultStr(result: Pair<String, UnitFormat.SI>, isLargeUnit: Boolean = false): String {

    return getNumDialogPairResult(result, isLargeUnit)?.toString() ?: ""
}

fun getNumDialogPairResult(result: Pair<String, UnitFormat.SI>, isLargeUnit: Boolean = false): Double? {

    val value = result.first.trim().toDoubleOrNull()

    // The factor is 10 to the power scale*3, e.g. a scale of 1 gives 1000, so "2" becomes 2000.0
    // with isLargeUnit and 0.002 without.
    val times_10_power = 10.0.powByBigDecimal(result.second.scale * 3)

    return value?.let {

        if (isLargeUnit) {

            it.multiplyByBigDecimal(times_10_power)
        } else {

            it.divideByBigDecimal(times_10_power)
        }
    }
}
