/*
 * Frequency modes coded 0 to 3 in declaration order: CW, FIXED, LIST, then SWEEP.
 */
package com.galbero.fgen.cil

enum class TApiFreqModeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_FREQ_MODE_CW(0, "", "", ""),
    API_FREQ_MODE_FIXED(1, "", "", ""),
    API_FREQ_MODE_LIST(2, "", "", ""),
    API_FREQ_MODE_SWEEP(3, "", "", ""),
}
