/*
 * Lists four burst type choices whose value1 codes equal their ordinals, 0x00 through 0x03.
 */
package com.galbero.fgen.cil

enum class TDrvBurstTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String )  {
    DRV_BURST_NCYCLE(0x00, "", "", ""),
    DRV_BURST_INFINITE(0x01, "", "", ""),
    DRV_BURST_GATE(0x02, "", "", ""),
    DRV_BURST_NONE(0x03, "", "", "")
}
