/*
 * Three serial check-bit settings with value1 0 to 2 in declaration order and all strings empty.
 */
package com.galbero.fgen.cil

enum class TApiRS232CheckBitEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232CheckBit_NONE(0, "", "", ""),
    API_RS232CheckBit_ODD(1, "", "", ""),
    API_RS232CheckBit_EVEN(2, "", "", "")
}
