/*
 * Takes a value entered on the keyboard and saves it as the pattern sample rate when it parses as
 * a number.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter

class SampleRateKeyboardListener(private val dialog: PatternSettingsDialog) :
    KeyboardListenerAdapter() {
    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        // Strip thousands separators before parsing the entered rate
        machineValue.toString().replace(",", "").toDoubleOrNull()?.let {
            dialog.sequenceParam?.patternSampleRate?.save(it)
        }
    }
}
