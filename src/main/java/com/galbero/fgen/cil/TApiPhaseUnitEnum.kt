/*
 * Two phase units told apart only by value1, 0 and 1, since all three strings are empty.
 */
package com.galbero.fgen.cil

enum class TApiPhaseUnitEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_PHASE_UNIT_DEG(0, "", "", ""),
    API_PHASE_UNIT_RAD(1, "", "", "")
}
