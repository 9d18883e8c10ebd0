/*
 * Saves a number typed on the keyboard as the loop value of the wrapped sequence wave parameter;
 * the unit and changeUnit arguments are ignored.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter

/**
 *description:loop数据改变监听器
 */
class LoopKeyboardListener( private val seqWaveParamWrapper: SeqWaveParamWrapper) : KeyboardListenerAdapter(){

    /**
     * 步骤数据改变
     */
    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        // Commas are stripped before parsing, so "1,000" is saved as 1000.0; text that still fails
        // to parse saves nothing.
        machineValue.toString().replace(",", "").toDoubleOrNull()?.let { loop ->
            seqWaveParamWrapper.param.loop.save(loop)
        }
    }

}
