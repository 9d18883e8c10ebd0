/*
 * Eight RS232 bit rates, coded 0 to 7 in rising order. value1 is an index, not the rate itself,
 * and value2 spells the rate in digits, so code 5 gives "115200".
 */
package com.galbero.afg.cil

enum class TApiRs232BitRateEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232_BIT_RATE_9600(0, "9600", "", ""),
    API_RS232_BIT_RATE_14400(1, "14400", "", ""),
    API_RS232_BIT_RATE_19200(2, "19200", "", ""),
    API_RS232_BIT_RATE_38400(3, "38400", "", ""),
    API_RS232_BIT_RATE_57600(4, "57600", "", ""),
    API_RS232_BIT_RATE_115200(5, "115200", "", ""),
    API_RS232_BIT_RATE_128000(6, "128000", "", ""),
    API_RS232_BIT_RATE_230400(7, "230400", "", "")
}
