/*
 * Ten sum waveform shapes coded 0 to 9, each with a short text token in value2 such as "SQU" for
 * square; pic1 and pic2 are empty throughout.
 */
package com.galbero.afg.cil

enum class TApiSumWaveEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_SUMFUNCTION_SIN(0, "SIN", "", ""),
    API_SUMFUNCTION_SQUARE(1, "SQU", "", ""),
    API_SUMFUNCTION_TRIANGLE(2, "TRI", "", ""),
    API_SUMFUNCTION_UPRAMP(3, "RAMP", "", ""),
    API_SUMFUNCTION_DNRAMP(4, "NRAM", "", ""),
    /**
     * Pulse is the only shape in this list whose value2 is empty.
     */
    API_SUMFUNCTION_PULSE(5, "", "", ""),
    API_SUMFUNCTION_NOISE(6, "NOIS", "", ""),
    API_SUMFUNCTION_ARB(7, "ARB", "", ""),
    API_SUMFUNCTION_CH1(8, "CH1", "", ""),
    API_SUMFUNCTION_CH2(9, "CH2", "", "")
}
