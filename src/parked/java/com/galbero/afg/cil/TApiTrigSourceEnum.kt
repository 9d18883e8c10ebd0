/*
 * Trigger sources coded 0 to 3, each with a three-letter text token in value2: IMM, EXT, TIM and
 * BUS.
 */
package com.galbero.afg.cil

enum class TApiTrigSourceEnum(val value1: Int, val value2: String, val pic1:String, val pic2: String) {
    API_TRIG_IMM(0, "IMM", "", ""),
    API_TRIG_EXT(1,"EXT", "", ""),
    API_TRIG_TIM(2, "TIM", "", ""),
    API_TRIG_BUS(3, "BUS", "", "")
}
