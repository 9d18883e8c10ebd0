/*
 * Stores a keypad result as the wave's whole-number length.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter

class LengthKeyboardListener(private val dialog: CreateWaveFormDialog) : KeyboardListenerAdapter() {
    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        // After commas are removed, "4,096" parses to 4096, but a decimal such as "10.5" returns
        // null and nothing changes.
        val value = machineValue.toString().replace(",", "").toIntOrNull()
         if (value != null) {
             dialog.waveParamWrapper?.param?.length?.setValue(value.toString())
             // The edit field shows the stored length's value, read back after it has been set.
             dialog.mBinding?.lengthEdit?.setText(dialog.waveParamWrapper?.param?.length?.value.toString())
         }
    }
}
