/*
 * Three pattern code formats, with value1 in declaration order and value2 holding short text.
 */
package com.galbero.fgen.cil

enum class TApiPatternCodeFormatTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_NRZ(0, "NRZ", "", ""),
    API_RZ(1, "RZ", "", ""),
    API_MANCHESTER(2, "MANC", "", "")
}
