/*
 * Lists four trigger sources with codes 0 to 3, where each token is the part of its name after
 * API_TRIG_.
 */
package com.galbero.fgen.cil

enum class TApiTrigSourceEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TRIG_IMM(0, "IMM", "", ""),
    API_TRIG_EXT(1, "EXT", "", ""),
    API_TRIG_TIM(2, "TIM", "", ""),
    API_TRIG_BUS(3, "BUS", "", "");
}
