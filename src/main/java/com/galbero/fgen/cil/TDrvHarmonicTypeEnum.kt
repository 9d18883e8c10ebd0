/*
 * Lists four harmonic types, each with a code and a label, such as 0x01 with "ODD".
 */
package com.galbero.fgen.cil

enum class TDrvHarmonicTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String ) {
    DRV_HARM_EVEN(0x00, "EVEN", "", ""),
    DRV_HARM_ODD(0x01, "ODD", "", ""),
    DRV_HARM_ALL(0x02, "ALL",  "", ""),
    DRV_HARM_USER(0x03, "USER",  "", "")
}
