/*
 * Maps trigger-output off, up and down to codes 0 to 2, and off's token is the digit 0.
 */
package com.galbero.fgen.cil

enum class TApiTrigOutTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TRIG_OFF(0, "0", "", ""),
    API_TRIG_UP(1, "POS", "", ""),
    API_TRIG_DN(2, "NEG", "", "");
}
