/*
 * Maps the three channel tracking states to codes 0 to 2 and text codes ON, INV and OFF.
 */
package com.galbero.afg.cil

enum class TApiOutputTrackEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TRACK_ON(0, "ON", "", ""),
    API_TRACK_INVERT(1, "INV", "", ""),
    API_TRACK_OFF(2, "OFF", "", "")
}
