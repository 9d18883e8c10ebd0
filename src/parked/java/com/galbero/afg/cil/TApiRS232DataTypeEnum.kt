/*
 * Lists five RS232 data formats, coded 0 to 4 by value1, in the same order they are declared;
 * value2, pic1 and pic2 are empty for every entry.
 */
package com.galbero.afg.cil

enum class TApiRS232DataTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232DATATYPE_ASCII(0, "", "", ""),
    API_RS232DATATYPE_BINARY(1, "", "", ""),
    API_RS232DATATYPE_OCTAL(2, "", "", ""),
    API_RS232DATATYPE_DECIMAL(3, "", "", ""),
    API_RS232DATATYPE_HEXADECIMAL(4, "", "", "")
}
