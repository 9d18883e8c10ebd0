/*
 * Codes 7 data bits as 0 and 8 as 1.
 */
package com.galbero.fgen.cil

enum class TDrvRS232DataBitEnum(val value1:Int, val value2:String, val pic1:String, val pic2:String) {
    DRV_RS232DATABIT_7(0, "", "", ""),
    DRV_RS232DATABIT_8(1, "", "", "")
}
