/*
 * Lists five RS232 data-type settings, from ASCII to HEXADECIMAL, coded 0 to 4 in value1.
 */
package com.galbero.afg.cil

enum class TDrvRS232DataTypeEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
	DRV_RS232DATATYPE_ASCII(0, "", "", ""),
	DRV_RS232DATATYPE_BINARY(1, "", "", ""),
	DRV_RS232DATATYPE_OCTAL(2, "", "", ""),
	DRV_RS232DATATYPE_DECIMAL(3, "", "", ""),
	DRV_RS232DATATYPE_HEXADECIMAL(4, "", "", "") 
}
