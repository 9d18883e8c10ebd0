/*
 * Stores a keypad result as the wave's whole-number cycle count.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter

class CycleKeyboardListener(private val dialog: CreateWaveFormDialog) : KeyboardListenerAdapter() {
    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        // Commas are stripped first, so "1,000" gives 1000, while "2.5" fails to parse and the
        // entry is ignored.
        val value = machineValue.toString().replace(",", "").toIntOrNull()
        if (value != null) {
            dialog.waveParamWrapper?.param?.loop?.setValue(value.toString())
            // The field is refilled from the stored loop value rather than from the typed text.
            dialog.mBinding?.cyclesEdit?.setText(dialog.waveParamWrapper?.param?.loop?.value.toString())
        }
    }
}
