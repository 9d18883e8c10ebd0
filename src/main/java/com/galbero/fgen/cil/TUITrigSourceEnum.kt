/*
 * Enumerates trigger sources (internal, external leading edge, external trailing edge and manual),
 * coded 0 to 3 in declaration order.
 */
package com.galbero.fgen.cil

enum class TUITrigSourceEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    UI_TRIG_INTERNAL(0, "", "",""),

    UI_TRIG_EXT_LEADING(1, "", "",""),

    UI_TRIG_EXT_TRAILING(2, "", "",""),

    UI_TRIG_MANUAL(3, "", "","")

}
