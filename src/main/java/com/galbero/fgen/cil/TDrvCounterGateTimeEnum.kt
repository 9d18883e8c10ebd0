/*
 * Lists six counter gate time choices coded 0x00 to 0x05; reordering them changes their ordinals
 * but not value1.
 */
package com.galbero.fgen.cil

enum class TDrvCounterGateTimeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String ) {
    DRV_GATE_TIME_1(0x00, "", "", ""),
    DRV_GATE_TIME_2(0x01, "", "", ""),
    DRV_GATE_TIME_3(0x02, "","", ""),
    DRV_GATE_TIME_4(0x03, "","", ""),
    DRV_GATE_TIME_5(0x04, "","", ""),
    DRV_GATE_TIME_6(0x05, "", "", "")
}
