/*
 * Lists two keyboard types; value1 is 0 or 1, matching ordinal.
 */
package com.galbero.fgen.cil

/** 键盘类型  */
enum class KeyboardStyle(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /** 普通键盘  */
    NormalKeyboard(0, "", "", ""),

    HDMI(1, "", "", "")
}
