/*
 * Five system modes coded 0 to 4, with the same codes and order as TApiSourceEnum, each carrying a
 * short text token in value2 such as "SWE".
 */
package com.galbero.afg.cil

enum class TApiSysModeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_MODE_CONT(0, "CONT", "", ""),
    API_MODE_MOD(1, "MOD", "", ""),
    API_MODE_SWEEP(2, "SWE", "", ""),
    API_MODE_BURST(3, "BURS", "", ""),
    API_MODE_SEQUENCE(4, "SEQ", "", "")
}
