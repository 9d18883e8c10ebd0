/*
 * Keyboard input modes coded 0 to 2 in declaration order, with a Chinese name in value2.
 */
package com.galbero.afg.cil

enum class KeyboardPattern(val value1: Int,val value2: String,val pic1: String, val pic2: String) {
    NUM(0,"数字键盘","",""),
    CN(1,"中文键盘","",""),
    EN(2,"英文键盘","","")
}
