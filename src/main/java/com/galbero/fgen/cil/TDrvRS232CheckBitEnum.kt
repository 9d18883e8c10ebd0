/*
 * Three parity choices coded 0 to 2, with all String fields empty.
 */
package com.galbero.fgen.cil

enum class TDrvRS232CheckBitEnum(val value1:Int, val value2:String, val pic1:String, val pic2:String) {
    DRV_RS232CheckBit_NONE(0, "", "", ""),
    DRV_RS232CheckBit_ODD(1, "", "", ""),
    DRV_RS232CheckBit_EVEN(2, "", "", "")
}
