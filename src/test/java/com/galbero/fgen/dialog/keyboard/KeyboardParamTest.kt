/*
 * Builds a KeyboardParam for a unit, runs setupBaseSi and then setUnitSi on it, and checks which
 * prefix keys result and the plain-number text that getValue returns for a typed number and a
 * prefix key.
 */
package com.galbero.fgen.dialog.keyboard

import com.galbero.fgen.cil.Unit
import com.galbero.view.format.UnitFormat.SI
import org.junit.Assert.assertEquals
import org.junit.Test

/** The number keyboard's unit keys and the value a typed number and a unit key give. */
class KeyboardParamTest {

    /**
     * Both setup calls run before any test reads unitSiList, and every test gets its params
     * through this helper.
     */
    private fun param(unit: Unit) = KeyboardParam(unit).apply {
        setupBaseSi(unit)
        setUnitSi()
    }

    @Test
    fun unitKeys() {
        assertEquals(
            listOf(SI.MEGA, SI.KILO, SI.NONE, SI.MILLI),
            param(Unit.Hz).unitSiList.map { it.first }
        )
        assertEquals(Unit.Hz, param(Unit.Hz).unitSiList.first().second)
        assertEquals(listOf(SI.NONE, SI.MILLI), param(Unit.Vpp).unitSiList.map { it.first })
        assertEquals(0, param(Unit.Number).unitSiList.size)
    }

    @Test
    fun valueForPrefix() {
        val hz = param(Unit.Hz)
        // The 1.5 with MEGA is scaled by 10^6 to 1500000, with no exponent and no trailing ".0",
        // as the 12 case also shows.
        assertEquals("1500000", hz.getValue(1.5, SI.MEGA))
        assertEquals("2000", hz.getValue(2.0, SI.KILO))
        assertEquals("0.005", param(Unit.s).getValue(5.0, SI.MILLI))
        assertEquals("-0.25", param(Unit.Vpp).getValue(-250.0, SI.MILLI))
        assertEquals("12", hz.getValue(12.0, SI.NONE))
    }
}
