/*
 * Two cycle kinds coded 0 and 1, with empty String fields.
 */
package com.galbero.fgen.cil

enum class TDrvRS232CycleTypeEnum(val value1:Int, val value2:String, val pic1:String, val pic2:String) {
    DRV_RS232CYCLETYPE_FINITE(0, "", "", ""),
    DRV_RS232CYCLETYPE_INFINITE(1, "", "", "")
}
