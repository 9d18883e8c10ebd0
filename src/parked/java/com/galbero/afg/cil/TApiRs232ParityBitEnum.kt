/*
 * Parity choices coded 0 to 2, with value2 naming each one as NONE, ODD or EVEN.
 */
package com.galbero.afg.cil

enum class TApiRs232ParityBitEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232_PARITY_BIT_NONE(0, "NONE", "", ""),
    API_RS232_PARITY_BIT_ODD(1, "ODD", "", ""),
    API_RS232_PARITY_BIT_EVEN(2, "EVEN", "", "")
}
