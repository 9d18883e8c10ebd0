/*
 * Trigger slope as positive, code 0 "NORM", or negative, code 1 "INV".
 */
package com.galbero.afg.cil

enum class TApiTrigSlopeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TRIG_SLOPE_POS(0, "NORM", "", ""),
    API_TRIG_SLOPE_NEG(1, "INV", "", "")
}
