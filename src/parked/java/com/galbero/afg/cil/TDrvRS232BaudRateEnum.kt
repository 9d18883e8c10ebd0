/*
 * Lists ten RS232 baud-rate settings, coded 0 to 9 in value1 by declaration order.
 */
package com.galbero.afg.cil

enum class TDrvRS232BaudRateEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
	DRV_RS232BAUDRATE_9600(0, "", "", ""),
	DRV_RS232BAUDRATE_14400(1, "", "", ""),
	DRV_RS232BAUDRATE_19200(2, "", "", ""),
	DRV_RS232BAUDRATE_28800(3, "", "", ""),
	DRV_RS232BAUDRATE_38400(4, "", "", ""),
	DRV_RS232BAUDRATE_56000(5, "", "", ""),
	DRV_RS232BAUDRATE_57600(6, "", "", ""),
	/**
	 * value1 is not the rate itself: the 115200 entry carries 7.
	 */
	DRV_RS232BAUDRATE_115200(7, "", "", ""),
	DRV_RS232BAUDRATE_128000(8, "", "", ""),
	DRV_RS232BAUDRATE_230400(9, "", "", "") 
}
