/*
 * Lists pulse idle positions (center, first point, bottom or top), coded 0 to 3 with short text
 * tokens.
 */
package com.galbero.fgen.cil

enum class TApiMpulseIdleEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    API_MPULSE_IDEL_CENTER(0, "CENT", "", ""),
    API_MPULSE_IDEL_FIRST_POINT(1, "FPT", "", ""),
    API_MPULSE_IDEL_BOTTOM(2, "BOTT", "", ""),
    API_MPULSE_IDEL_TOP(3, "TOP", "", ""),



}
