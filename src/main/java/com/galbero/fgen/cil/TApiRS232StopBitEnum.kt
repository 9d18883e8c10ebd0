/*
 * Three serial stop-bit settings; value1 is an index 0 to 2, so API_RS232STOPBIT_1_5 has value1 1.
 */
package com.galbero.fgen.cil

enum class TApiRS232StopBitEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232STOPBIT_1(0, "", "", ""),
    API_RS232STOPBIT_1_5(1, "", "", ""),
    API_RS232STOPBIT_2(2, "", "", "")
}
