/*
 * Lists internal, external and manual trigger-output sources with codes 0 to 2 and tokens INT, EXT
 * and MAN.
 */
package com.galbero.fgen.cil

enum class TApiTrigOutSourceEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TRIG_INTERNAL(0, "INT", "", ""),
    API_TRIG_EXTERNAL(1, "EXT", "", ""),
    API_TRIG_MANNUAL(2, "MAN", "", "");
}
