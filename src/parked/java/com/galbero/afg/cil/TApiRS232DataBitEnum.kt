/*
 * Two serial data bit widths: code 0 has text 7 and code 1 has text 8.
 */
package com.galbero.afg.cil

enum class TApiRS232DataBitEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232DATABIT_7(0, "7", "", ""),
    API_RS232DATABIT_8(1, "8", "", "")
}
