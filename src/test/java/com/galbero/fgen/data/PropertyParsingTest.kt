/*
 * Checks how each property kind turns an instrument reply into its value through checkAndSetValue,
 * keyed by valueKey, maxValueKey or minValueKey. Each test builds a fresh property, feeds replies
 * in order and asserts what is stored, so no state passes between tests. Before sending "unknown",
 * several tests first set a non-default value, so that the return to the default shows as a
 * change.
 */
package com.galbero.fgen.data

import com.galbero.fgen.cil.TApiModShapeEnum
import com.galbero.fgen.cil.TApiSweepTypeEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.mod.ModParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How each property kind reads the instrument's replies: a double with its range, an enum token,
 * a plain integer, the boolean forms, text, and "unknown", which every kind reads as its default.
 */
@RunWith(RobolectricTestRunner::class)
class PropertyParsingTest {

    /**
     * Default 5.0, read as scientific notation; each double test takes its own instance, so ranges
     * set in one test never reach another.
     */
    private fun rangedDouble() =
        DoubleProperty("Ranged", 1, 1, 5.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION)

    @Test
    fun doubleReadsBigDecimalTextForValueMaxAndMinByTheirKeys() {
        val p = rangedDouble()
        // Value, max and min are each told apart only by the key passed, not by the reply text.
        p.checkAndSetValue(p.valueKey, "1.0E+03")
        p.checkAndSetValue(p.maxValueKey, "9.9E37")
        p.checkAndSetValue(p.minValueKey, "-2.5E-03")
        assertEquals(1000.0, p.value, 0.0)
        assertEquals(9.9E37, p.maxValue, 0.0)
        assertEquals(-0.0025, p.minValue, 1e-15)
    }

    @Test
    fun doubleUnknownGivesTheDefaultForValueAndRange() {
        val p = rangedDouble()
        // Setting 2 first makes the later fall back to 5.0 a visible change rather than the
        // untouched default.
        p.checkAndSetValue(p.valueKey, "2")
        p.checkAndSetValue(p.valueKey, "unknown")
        p.checkAndSetValue(p.maxValueKey, "unknown")
        p.checkAndSetValue(p.minValueKey, "unknown")
        assertEquals(5.0, p.value, 0.0)
        assertEquals(5.0, p.maxValue, 0.0)
        // The range limits fall back to the property's default as well, not to any fixed bound.
        assertEquals(5.0, p.minValue, 0.0)
    }

    @Test
    fun doubleSaveOutsideTheRangeIsNotShown() {
        val p = rangedDouble()
        p.checkAndSetValue(p.minValueKey, "0")
        p.checkAndSetValue(p.maxValueKey, "10")
        // With the range 0..10, 7.0 lies inside and is shown; 12.0 lies past the max, so the value
        // stays 7.0.
        p.save(7.0)
        assertEquals(7.0, p.value, 0.0)
        p.save(12.0)
        assertEquals(7.0, p.value, 0.0)
    }

    @Test
    fun doubleReadsOnlyScientificNotationParseType() {
        val p = DoubleProperty("Plain", 1, 2, 1.0, false, TParseTypeEnum.PARSE_TYPE_NUMBER)
        p.checkAndSetValue(p.valueKey, "3.5")
        // Under PARSE_TYPE_NUMBER this double reads "3.5" as 0.0, not 3.5 and not its default 1.0.
        assertEquals(0.0, p.value, 0.0)
    }

    @Test
    fun enumTokenIsLookedUpByItsExactText() {
        val p = IntProperty(
            "SweepType", 1, 1370, TApiSweepTypeEnum.API_SWEEP_LINEAR.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM, TApiSweepTypeEnum::class.java
        )
        p.checkAndSetValue(p.valueKey, "LOG")
        assertEquals(TApiSweepTypeEnum.API_SWEEP_LOG.value1, p.value)
        // Unknown text (also another case) falls back to the enum's fixed entry.
        p.checkAndSetValue(p.valueKey, "log")
        assertEquals(TApiSweepTypeEnum.API_SWEEP_LINEAR.value1, p.value)
        p.checkAndSetValue(p.valueKey, "LOG")
        p.checkAndSetValue(p.valueKey, "unknown")
        assertEquals(TApiSweepTypeEnum.API_SWEEP_LINEAR.value1, p.value)
    }

    @Test
    fun integerNumberParsesWholeNumbersOnly() {
        val p = IntProperty("Count", 1, 3, 7, TParseTypeEnum.PARSE_TYPE_NUMBER)
        p.checkAndSetValue(p.valueKey, "42")
        assertEquals(42, p.value)
        p.checkAndSetValue(p.valueKey, "1.5")
        // A non-whole reply gives -1, which differs from the default 7 that "unknown" gives next.
        assertEquals(-1, p.value)
        p.checkAndSetValue(p.valueKey, "unknown")
        assertEquals(7, p.value)
    }

    @Test
    fun booleanFormsAreExactTokens() {
        val p = BooleanProperty("State", 1, 4, true)
        for (on in listOf("1", "ON", "INV", "INVERTED")) {
            // Resetting to "0" before each token proves that true comes from the token itself.
            p.checkAndSetValue(p.valueKey, "0")
            p.checkAndSetValue(p.valueKey, on)
            assertTrue(on, p.value)
        }
        // Lowercase "on" and " 1" with its leading space both read false, so matching is exact.
        for (off in listOf("0", "OFF", "NORM", "on", " 1")) {
            p.checkAndSetValue(p.valueKey, "1")
            p.checkAndSetValue(p.valueKey, off)
            assertFalse(off, p.value)
        }
        p.checkAndSetValue(p.valueKey, "0")
        p.checkAndSetValue(p.valueKey, "unknown")
        // "unknown" restores the default true even right after "0".
        assertTrue(p.value)
    }

    @Test
    fun stringKeepsTheReplyUnchanged() {
        val p = StringProperty("Name", 1, 5, "none", TParseTypeEnum.PARSE_TYPE_DEFAULT)
        p.checkAndSetValue(p.valueKey, "A,B 1")
        assertEquals("A,B 1", p.value)
        p.checkAndSetValue(p.valueKey, "unknown")
        assertEquals("none", p.value)
    }

    @Test
    fun sumShapeIsReadAsTheShapeItsSpinnerShowsAndSentBackUnchanged() {
        // The SUM shape spinner and its label use the modulation-shape values (Up Ramp 3, Arb 7).
        val p = ModParam(1).sumWaveType
        p.checkAndSetValue(p.valueKey, "RAMP")
        assertEquals(TApiModShapeEnum.API_MODSHAPE_UPRAMP.value1, p.value)
        // The command carries channel 1 from ModParam(1) and sends back the reply token RAMP, not
        // the shape's number.
        assertEquals(":SOUR1:SUM:INT:FUNC RAMP", p.getSaveCommand(p.value))
        p.checkAndSetValue(p.valueKey, "ARB")
        assertEquals(TApiModShapeEnum.API_MODSHAPE_ARB.value1, p.value)
        assertEquals(":SOUR1:SUM:INT:FUNC ARB", p.getSaveCommand(p.value))
    }
}
