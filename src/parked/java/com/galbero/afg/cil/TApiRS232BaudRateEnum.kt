/*
 * Lists ten serial baud rates, from 9600 to 230400, in ascending order, each with an empty text
 * code.
 */
package com.galbero.afg.cil

enum class TApiRS232BaudRateEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /**
     * value1 is an index, not the rate: 9600 is 0 and 115200 is 7, so the rate itself appears only
     * in the name.
     */
    API_RS232BAUDRATE_9600(0, "", "", ""),
    API_RS232BAUDRATE_14400(1, "", "", ""),
    API_RS232BAUDRATE_19200(2, "", "", ""),
    API_RS232BAUDRATE_28800(3, "", "", ""),
    API_RS232BAUDRATE_38400(4, "", "", ""),
    API_RS232BAUDRATE_56000(5, "", "", ""),
    API_RS232BAUDRATE_57600(6, "", "", ""),
    API_RS232BAUDRATE_115200(7, "", "", ""),
    API_RS232BAUDRATE_128000(8, "", "", ""),
    API_RS232BAUDRATE_230400(9, "", "", "")
}
