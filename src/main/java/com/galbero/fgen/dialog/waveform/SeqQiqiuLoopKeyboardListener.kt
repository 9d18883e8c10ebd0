/*
 * Keyboard callback that strips comma separators from the entered value, parses it as a Double and
 * saves it as the step's loop count; unparsable text saves nothing.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter

class SeqQiqiuLoopKeyboardListener(private val seqWaveParamWrapper: SeqWaveParamWrapper) :
        KeyboardListenerAdapter() {
    override fun <T : Any?> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        // For example, "1,000" becomes 1000.0; text such as "abc" yields null, so run is skipped.
        machineValue.toString().replace(",", "").toDoubleOrNull()?.run {
            seqWaveParamWrapper.param.loop.save(this)
        }
    }
}
