/*
 * Two counter input impedance settings, with NORMAL as code 0 and HIGHZ as code 1.
 */
package com.galbero.fgen.cil

enum class TApiCounterImpedEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_COUNTERIMPED_NORMAL(0, "FIFT", "", ""),
    API_COUNTERIMPED_HIGHZ(1, "OMGE", "", "")
}
