/*
 * Calibration channel states are coded 0 to 4, with Imp1M_100mv at 4, after ext_trig.
 */
package com.galbero.fgen.cil

enum class CAL_ChState(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    Imp50_100mv(0, "", "", ""),
    Imp50_200mv(1, "", "", ""),
    Imp1M_200mv(2, "", "", ""),
    ext_trig(3, "", "", ""),
    Imp1M_100mv(4, "", "", ""),
}
