/*
 * Three serial parity choices, none, odd and even, coded 0 to 2 with empty text codes.
 */
package com.galbero.afg.cil

enum class TApiRS232CheckBitEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232CheckBit_NONE(0, "", "", ""),
    API_RS232CheckBit_ODD(1, "", "", ""),
    API_RS232CheckBit_EVEN(2, "", "", "")
}
