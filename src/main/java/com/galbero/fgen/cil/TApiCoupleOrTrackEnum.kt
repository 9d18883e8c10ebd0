/*
 * Chooses between couple as code 0 and track as code 1.
 */
package com.galbero.fgen.cil

enum class TApiCoupleOrTrackEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_COUPLE(0, "COUP", "", ""),
    API_TRACK(1, "TRAC", "", ""),
}
