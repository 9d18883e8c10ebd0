/*
 * Two phase units, degrees and radians, coded 0 and 1 with empty text codes.
 */
package com.galbero.afg.cil

enum class TApiPhaseUnitEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_PHASE_UNIT_DEG(0, "", "", ""),
    API_PHASE_UNIT_RAD(1, "", "", "")
}
