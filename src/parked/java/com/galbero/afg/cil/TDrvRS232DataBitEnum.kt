/*
 * Holds two RS232 data-bit settings, where value1 gives DATABIT_7 code 0 and DATABIT_8 code 1.
 */
package com.galbero.afg.cil

enum class TDrvRS232DataBitEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
	DRV_RS232DATABIT_7(0, "", "", ""),
	DRV_RS232DATABIT_8(1, "", "", "") 
}
