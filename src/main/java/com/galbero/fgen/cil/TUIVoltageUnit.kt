/*
 * Enumerates amplitude units with text codes; the integer codes step by two (0, 2, 4), so value1
 * differs from the ordinal.
 */
package com.galbero.fgen.cil

enum class TUIVoltageUnit(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    VOLT_UNIT_VPP(0, "VPP", "",""),

    VOLT_UNIT_VRMS(2, "VRMS", "",""),

    VOLT_UNIT_DBM(4, "DBM", "","")

}
