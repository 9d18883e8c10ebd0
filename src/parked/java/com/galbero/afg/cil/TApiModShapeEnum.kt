/*
 * Maps each modulation waveform shape to an integer code and a short text code; value1 runs 0 to
 * 12 in declaration order, so it equals each entry's ordinal.
 */
package com.galbero.afg.cil

enum class TApiModShapeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_MODSHAPE_SINE(0, "SIN", "", ""),
    API_MODSHAPE_SQUARE(1, "SQU", "", ""),
    API_MODSHAPE_TRIANGLE(2, "TRI", "", ""),
    API_MODSHAPE_UPRAMP(3, "RAMP", "", ""),
    API_MODSHAPE_DNRAMP(4, "NRAM", "", ""),
    /**
     * This entry and the last four after ARB have an empty text code.
     */
    API_MODSHAPE_PULSE(5, "", "", ""),
    API_MODSHAPE_NOISE(6, "NOIS", "", ""),
    API_MODSHAPE_ARB(7, "ARB", "", ""),
    API_MODSHAPE_HARMONIC(8, "", "", ""),
    API_MODSHAPE_DUALTONE(9, "", "", ""),
    API_MODSHAPE_RS232(10, "", "", ""),
    API_MODSHAPE_PRBS(11, "", "", ""),
    API_MODSHAPE_LIST(12, "", "", "")
}
