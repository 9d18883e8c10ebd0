/*
 * Two modulation port choices, front and rear, coded 0 and 1 with tokens FRON and REAR.
 */
package com.galbero.fgen.cil

enum class TApiModPortEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    API_MOD_PORT_FRONT(0, "FRON", "", ""),
    API_MOD_PORT_REAR(1, "REAR", "", "");
}
