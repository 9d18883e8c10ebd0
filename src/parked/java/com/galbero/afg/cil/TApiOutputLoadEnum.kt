/*
 * Two output load settings, coded 0 and 1; only HIGHZ carries a text value.
 */
package com.galbero.afg.cil

enum class TApiOutputLoadEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_LOAD_HIGHZ(0, "9.9E+037", "", ""),
    API_LOAD_50ohm(1, "", "", "")
}
