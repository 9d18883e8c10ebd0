/*
 * Output functions coded 0 to 7 in declaration order, running from SINE at code 0 through ARB and
 * HARMONIC to DC at code 7.
 */
package com.galbero.fgen.cil

enum class TApiFunctionEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_SINE(0, "", "", ""),
    API_SQUARE(1, "", "", ""),
    API_RAMP(2, "", "", ""),
    API_PULSE(3, "", "", ""),
    API_NOISE(4, "", "", ""),
    API_ARB(5, "", "", ""),
    API_HARMONIC(6, "", "", ""),
    API_DC(7, "", "", "")
}
