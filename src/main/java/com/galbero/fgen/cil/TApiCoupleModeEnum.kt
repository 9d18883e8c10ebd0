/*
 * Coupling modes, with offset as code 0 and ratio as code 1.
 */
package com.galbero.fgen.cil

enum class TApiCoupleModeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_MODE_OFFSET(0, "OFFS", "", ""),
    API_MODE_RATIO(1, "RAT", "", ""),
}
