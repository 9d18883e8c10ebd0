/*
 * Five output source modes coded 0 to 4; every text and picture field is left empty.
 */
package com.galbero.afg.cil

enum class TApiSourceEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_CONTINUOUS(0, "", "", ""),
    API_MODULATION(1, "", "", ""),
    API_SWEEP(2, "", "", ""),
    API_BURST(3, "", "", ""),
    API_SEQUENCE(4, "", "", "")
}
