/*
 * Two serial data-bit widths; value1 is 0 for seven bits and 1 for eight, not the bit count.
 */
package com.galbero.fgen.cil

enum class TApiRS232DataBitEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232DATABIT_7(0, "", "", ""),
    API_RS232DATABIT_8(1, "", "", "")
}
