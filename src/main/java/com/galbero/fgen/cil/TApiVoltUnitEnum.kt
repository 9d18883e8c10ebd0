/*
 * Maps amplitude/offset and high/low voltage units to codes 0 and 1 and to tokens AMPL and HIGH.
 */
package com.galbero.fgen.cil

enum class TApiVoltUnitEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_AMPLITUDEOFF(0, "AMPL", "", ""),
    API_HIGHLOW(1, "HIGH", "", "");
}
