/*
 * Amplitude units coded 0 to 5 in declaration order; all strings are empty.
 */
package com.galbero.fgen.cil

enum class TApiAmplUnitEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String) {

    AMPL_UNIT_VPP(0,"","",""),
    AMPL_UNIT_mVPP(1,"","",""),
    AMPL_UNIT_VRMS(2,"","",""),
    AMPL_UNIT_mVRMS(3,"","",""),
    AMPL_UNIT_DBM(4,"","",""),
    /**
     * NULL is the last entry, coded 5.
     */
    AMPL_UNIT_NULL(5,"","","")

}
