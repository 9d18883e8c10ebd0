/*
 * Stores a keypad result as the wave's duty value, without writing anything back to an edit field.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter

class DutyKeyboardListener(private val dialog: CreateWaveFormDialog) : KeyboardListenerAdapter() {
    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        // Commas are dropped before the double parse, so "1,250.5" gives 1250.5; text that fails
        // to parse is ignored.
        machineValue.toString().replace(",", "").toDoubleOrNull()?.also {
            dialog.waveParamWrapper?.param?.waveFormDuty?.setValue(it)
        }
    }
}
