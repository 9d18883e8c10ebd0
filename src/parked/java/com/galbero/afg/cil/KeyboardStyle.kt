/*
 * Two keyboard style choices, coded 0 and 1 in value1 by declaration order.
 */
package com.galbero.afg.cil

enum class KeyboardStyle(val value1: Int,val value2: String,val pic1: String, val pic2: String) {
    NormalKeyboard(0,"","",""),
    HDMI(1,"","","")
}
