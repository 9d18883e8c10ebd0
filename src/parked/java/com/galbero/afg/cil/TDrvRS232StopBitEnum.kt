/*
 * Holds three RS232 stop-bit settings coded 0 to 2, where DRV_RS232STOPBIT_1_5 carries 1.
 */
package com.galbero.afg.cil

enum class TDrvRS232StopBitEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
	DRV_RS232STOPBIT_1(0, "", "", ""),
	DRV_RS232STOPBIT_1_5(1, "", "", ""),
	DRV_RS232STOPBIT_2(2, "", "", "") 
}
