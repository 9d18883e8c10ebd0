/*
 * Holds two frequency coupling mode codes, 0x00 and 0x01, in value1.
 */
package com.galbero.fgen.cil

enum class TDrvCouplFreqModeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String )  {
    DRV_COUPL_FREQDIFF(0x00, "", "", ""),
    DRV_COUPL_FREQRATE(0x01, "", "","")
}
