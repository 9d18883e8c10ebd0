/*
 * Trigger output sources coded 0 to 2: internal "INT", external "EXT" and manual "MAN".
 */
package com.galbero.afg.cil

enum class TApiTrigOutSourceEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TRIG_INTERNAL(0, "INT", "", ""),
    API_TRIG_EXTERNAL(1, "EXT", "", ""),
    API_TRIG_MANNUAL(2, "MAN", "", "")
}
