/*
 * Two pulse units with value1 0 and 1 and the four-letter texts WIDT and DUTY.
 */
package com.galbero.fgen.cil

enum class TApiPulseUnitEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_WIDTH(0, "WIDT", "", ""),
    API_DUTY(1, "DUTY", "", "")
}
