/*
 * Parses typed keyboard input for the coupling ratio: commas are stripped, the text is parsed as a
 * Double on the main dispatcher, and it is saved to coupleRatio only when parsing succeeds and the
 * property is not null.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouplingDialogOnCplEditClick2(private val coupleRatio: Property<Double>?) : KeyboardListenerAdapter() {
    /** 获取键入信息*/
    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        val value = machineValue.toString()
        CoroutineScope(Dispatchers.Main).launch {
            value.replace(",", "").toDoubleOrNull()?.let { coupleRatio?.save(it) }
        }
    }
}
