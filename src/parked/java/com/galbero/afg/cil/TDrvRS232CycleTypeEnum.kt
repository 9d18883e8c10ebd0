/*
 * Holds two RS232 cycle types, FINITE coded 0 and INFINITE coded 1.
 */
package com.galbero.afg.cil

enum class TDrvRS232CycleTypeEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
	DRV_RS232CYCLETYPE_FINITE(0, "", "", ""),
	DRV_RS232CYCLETYPE_INFINITE(1, "", "", "") 
}
