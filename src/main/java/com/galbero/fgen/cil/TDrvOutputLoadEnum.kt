/*
 * Holds two output load codes, with DRV_LOAD_HIGH at 0x00 and DRV_LOAD_50 at 0x01.
 */
package com.galbero.fgen.cil

enum class TDrvOutputLoadEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String )  {
    DRV_LOAD_HIGH(0x00, "", "", ""),
    DRV_LOAD_50(0x01, "", "","")
}
