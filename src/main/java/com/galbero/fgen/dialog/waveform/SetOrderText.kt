/*
 * Builds one offset label for each row of pattern data and sets them on the dialog from the main
 * thread.
 */
package com.galbero.fgen.dialog.waveform

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil

suspend fun setOrderText(data: String, dialog: PatternSettingsDialog) {
    val sp = StringBuilder()
    // One offset label per 32-character row of pattern data
    val i = ceil(data.length.toDouble() / 32).toInt()
    // For example, 70 characters gives 3 rows labelled 0, 32 and 64; empty data gives no labels.
    for (index in 0 until i) {
        if (index == 0) {
            sp.append("0")
        } else {
            sp.append("\n" + (index * 32).toString())
        }
    }
    withContext(Dispatchers.Main) {
        dialog.mBinding?.order?.text = sp.toString()
    }
}
