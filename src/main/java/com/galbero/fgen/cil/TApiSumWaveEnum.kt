/*
 * Lists nine summing waveforms with Int codes 0 to 8 in declaration order, each with a text token
 * and two empty picture strings.
 */
package com.galbero.fgen.cil

enum class TApiSumWaveEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_SUMFUNCTION_SIN(0, "SIN", "", ""),
    API_SUMFUNCTION_SQU(1, "SQU", "", ""),
    API_SUMFUNCTION_RAMP(2, "RAMP", "", ""),
    API_SUMFUNCTION_NOIS(3, "NOIS", "", ""),
    /**
     * Pulse and harmonic have an empty token, unlike the entries around them.
     */
    API_SUMFUNCTION_PULSE(4, "", "", ""),
    API_SUMFUNCTION_ARB(5, "ARB", "", ""),
    API_SUMFUNCTION_HARMONIC(6, "", "", ""),
    API_SUMFUNCTION_CH1(7, "CH1", "", ""),
    API_SUMFUNCTION_CH2(8, "CH2", "", "");
}
