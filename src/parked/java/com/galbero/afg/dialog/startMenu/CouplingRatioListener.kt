/*
 * Parses a number typed on the keyboard and saves it as the coupling ratio on the main thread.
 * When no property is given, the input is parsed and then dropped.
 */
package com.galbero.afg.dialog.startMenu

import com.galbero.afg.cil.Unit
import com.galbero.afg.data.base.Property
import com.galbero.afg.dialog.keyboard.KeyboardListenerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 输出耦合----耦合比例输入结果监听
 */
class CouplingRatioListener(private val coupleRatio: Property<Double>?) : KeyboardListenerAdapter() {

    override fun <T : Any> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        val toString = machineValue.toString()
        CoroutineScope(Dispatchers.Main).launch {
            val value =
                toString.replace(",", "").toDoubleOrNull()
            if (value != null) {
                coupleRatio?.save(value)
            }
        }

    }

}
