/*
 * Screen saver modes are off, picture or text, coded 0 to 2 in order.
 */
package com.galbero.fgen.cil

enum class UtilityScreenSaver(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    SCR_OFF(0, "", "",""),

    SCR_PICTURE(1, "", "",""),

    SCR_TEXT(2, "", "","")

}
