/*
 * Two pulse units, width and duty, coded 0 and 1 with matching text codes.
 */
package com.galbero.afg.cil

enum class TApiPulseUnitEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_WIDTH(0, "WIDT", "", ""),
    API_DUTY(1, "DUTY", "", "")
}
