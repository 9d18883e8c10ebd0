/*
 * Output track settings on, invert and off, coded 0 to 2 with tokens ON, INV and OFF.
 */
package com.galbero.fgen.cil

enum class TApiOutputTrackEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    API_TRACK_ON(0, "ON", "", ""),
    API_TRACK_INVERT(1, "INV", "", ""),
    API_TRACK_OFF(2, "OFF", "", "");

}
