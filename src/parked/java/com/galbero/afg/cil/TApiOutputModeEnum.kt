/*
 * Two output modes, normal and gated, coded 0 and 1, with empty text codes.
 */
package com.galbero.afg.cil

enum class TApiOutputModeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_NROMAL(0, "", "", ""),
    API_GATED(1, "", "", "")
}
