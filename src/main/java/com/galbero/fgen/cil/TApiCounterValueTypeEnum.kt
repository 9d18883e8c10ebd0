/*
 * Quantities the counter can report, coded 0 to 4: frequency, period, duty, then the PWIDTH and
 * NWIDTH widths.
 */
package com.galbero.fgen.cil

enum class TApiCounterValueTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_COUNTERTYPE_FREQUENCY(0, "FREQ", "", ""),
    API_COUNTERTYPE_PERIOD(1, "PER", "", ""),
    API_COUNTERTYPE_DUTY(2, "DUTY", "", ""),
    API_COUNTERTYPE_PWIDTH(3, "PWID", "", ""),
    API_COUNTERTYPE_NWIDTH(4, "NWID", "", "")
}
