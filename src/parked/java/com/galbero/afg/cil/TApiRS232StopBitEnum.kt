/*
 * Stop-bit choices coded 0 to 2; value2 holds the stop-bit count as text, for example "1.5".
 */
package com.galbero.afg.cil

enum class TApiRS232StopBitEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232STOPBIT_1(0, "1", "", ""),
    API_RS232STOPBIT_1_5(1, "1.5", "", ""),
    API_RS232STOPBIT_2(2, "2", "", "")
}
