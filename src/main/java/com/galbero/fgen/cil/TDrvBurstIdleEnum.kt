/*
 * Lists five burst idle choices, each holding its integer code, 0x00 through 0x04, in value1.
 */
package com.galbero.fgen.cil

enum class TDrvBurstIdleEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String ) {
    DRV_IDEL_FIRST(0x00, "", "", ""),
    DRV_IDEL_TOP(0x01, "", "", ""),
    DRV_IDEL_CENTER(0x02, "", "", ""),
    DRV_IDEL_BOTTOM(0x03, "", "", ""),
    DRV_IDEL_USER_SET(0x04, "", "", "")
}
