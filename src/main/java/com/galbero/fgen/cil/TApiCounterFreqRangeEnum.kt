/*
 * Counter frequency ranges in ascending order; value2 repeats each name's upper bound, so
 * UP250_LOW500 carries "500".
 */
package com.galbero.fgen.cil

enum class TApiCounterFreqRangeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_COUNTERFRange_LOW250(0, "250", "", ""),
    API_COUNTERFRange_UP250_LOW500(1, "500", "", ""),
    API_COUNTERFRange_UP500_LOW1000(2, "1000", "", ""),
}
