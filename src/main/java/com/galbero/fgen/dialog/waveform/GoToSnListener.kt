/*
 * Turns an entered sequence number into the goto target of one step. The typed value is turned
 * into a string, its commas are removed, and it is parsed and checked against 1..512 on the main
 * thread. Bad input only shows a toast; valid input saves the offset goto type and the label.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoToSnListener(
    private val seqWaveParamWrapper: SeqWaveParamWrapper
) : KeyboardListenerAdapter() {

    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        val str = machineValue.toString()
        CoroutineScope(Dispatchers.Main).launch {

            // For example, "1,024" becomes 1024, which then fails the range check.
            val sn = str.replace(",", "")
                .toIntOrNull()
            if(sn  == null || sn !in 1..512){
                ToastUtil.showShort(
                    "不在区间范围内"
                )
                return@launch
            }
            // a specific sequence number is stored as goto type offset by 1000
            seqWaveParamWrapper.param.goToType.save(sn + 1000)
            // The label keeps the text exactly as entered, commas included.
            seqWaveParamWrapper.param.goToStr.setValue(str)
        }
    }
}
