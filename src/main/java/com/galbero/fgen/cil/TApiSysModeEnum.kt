/*
 * Lists five system modes with codes 0 to 4 and text tokens, though the sequence mode's token is
 * ADV rather than a form of its name.
 */
package com.galbero.fgen.cil

enum class TApiSysModeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_MODE_CONT(0, "CONT", "", ""),
    API_MODE_MOD(1, "MOD", "", ""),
    API_MODE_SWEEP(2, "SWE", "", ""),
    API_MODE_BURST(3, "BURS", "", ""),
    API_MODE_SEQUENCE(4, "ADV", "", "");
}
