/*
 * Checks that NumberFormat's convert picks an SI prefix and shows the scaled value with two
 * decimals by default, and that the helpers map text or a scale back to an SI prefix.
 */
package com.galbero.fgen.util

import com.galbero.view.format.UnitFormat.SI
import org.junit.Assert.assertEquals
import org.junit.Test

/** Values shown with SI prefixes, through the program's NumberFormat. */
class NumberFormatTest {

    @Test
    fun valuesTakeTheirSiPrefix() {
        val format = NumberFormat()
        assertEquals("2.50k", format.convert(2500.0))
        assertEquals("4.00m", format.convert(0.004))
        assertEquals("1.00M", format.convert(1.0e6))
        assertEquals("5.00", format.convert(5.0))
        assertEquals("12.00\u03bc", format.convert(1.2e-5))
    }

    @Test
    fun prefixRangeIsClamped() {
        val format = NumberFormat().setMaxSI(SI.KILO).setPattern("0.0")
        // With KILO as the top prefix, 2.5e6 can't move up to MEGA, so it is divided by 10^3 only,
        // giving 2500 with pattern 0.0.
        assertEquals("2500.0k", format.convert(2.5e6))
    }

    @Test
    fun prefixesParseBack() {
        val format = NumberFormat()
        assertEquals("kHz", format.getSuffix("2.50kHz"))
        assertEquals(SI.KILO, SI.get("k"))
        assertEquals(SI.MEGA, SI.get(2))
        assertEquals(SI.NANO, SI.get(SI.GIGA.scale - 6))
    }
}
