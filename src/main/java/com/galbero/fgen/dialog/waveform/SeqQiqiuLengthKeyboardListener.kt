/*
 * Keyboard callback that strips comma separators from the entered value, parses it as a Double and
 * saves it as the step's length; unparsable text saves nothing.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter

class SeqQiqiuLengthKeyboardListener(private val seqWaveParamWrapper: SeqWaveParamWrapper) :
        KeyboardListenerAdapter() {
    override fun <T : Any?> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        // For example, "16,384" becomes 16384.0 before it is saved.
        machineValue.toString().replace(",", "").toDoubleOrNull()?.run {
            seqWaveParamWrapper.param.length.save(this)
        }
    }
}
