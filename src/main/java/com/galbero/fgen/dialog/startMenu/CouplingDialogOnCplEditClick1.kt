package com.galbero.fgen.dialog.startMenu

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouplingDialogOnCplEditClick1(private val coupleOffset: Property<Double>?) : KeyboardListenerAdapter() {
    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        val value = machineValue.toString()
        CoroutineScope(Dispatchers.Main).launch {
            // Commas are removed before parsing, so "1,000" saves 1000.0. Text that still fails to
            // parse is dropped and nothing is saved, as is any value while coupleOffset is null.
            value.replace(",", "").toDoubleOrNull()?.let { coupleOffset?.save(it) }
        }
    }
}
