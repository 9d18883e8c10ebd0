/*
 * Two output modes coded 0 and 1, with all text and pic fields empty.
 */
package com.galbero.fgen.cil

enum class TApiOutputModeEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
) {
    API_NROMAL(0, "", "", ""),
    API_GATED(1, "", "", "");

}
