/*
 * Checks the BigDecimal helpers, in both call forms, with a delta of 0.0, so each result must
 * match the decimal literal exactly.
 */
package com.galbero.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The BigDecimal arithmetic that value steps use: decimal results, not binary rounding. */
class BigDecimalUtilTest {

    @Test
    fun stepsStayDecimal() {
        assertEquals(0.3, plusByBigDecimal(0.1, 0.2), 0.0)
        assertEquals(0.7, 1.0.minusByBigDecimal(0.3), 0.0)
        assertEquals(0.0, remainderByBigDecimal(1.5, 0.5), 0.0)
        // 1.2 mod 0.5 leaves exactly 0.2 here, which a plain double remainder misses.
        assertEquals(0.2, remainderByBigDecimal(1.2, 0.5), 0.0)
        assertEquals(2.4, divideByBigDecimal(1.2, 0.5), 0.0)
    }

    @Test
    fun powersOfTenIncludeNegativeExponents() {
        assertEquals(0.001, powByBigDecimal(10.0, -3), 0.0)
        assertEquals(1.0E9, 10.0.powByBigDecimal(3 * 3), 0.0)
        assertEquals(0.01, powByBigDecimal(10.0, -2.0), 0.0)
    }
}
