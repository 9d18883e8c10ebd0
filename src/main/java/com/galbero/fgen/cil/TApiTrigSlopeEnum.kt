/*
 * Maps positive slope to code 0 and token NORM, and negative slope to code 1 and token INV.
 */
package com.galbero.fgen.cil

enum class TApiTrigSlopeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TRIG_SLOPE_POS(0, "NORM", "", ""),
    API_TRIG_SLOPE_NEG(1, "INV", "", "");
}
