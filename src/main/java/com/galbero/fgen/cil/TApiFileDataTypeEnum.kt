/*
 * File data formats coded 0 to 3; SYMBOL carries the string KDC rather than its own name.
 */
package com.galbero.fgen.cil

enum class TApiFileDataTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {

    API_FILE_BIN(0, "BIN", "", ""),
    API_FILE_HEX(1, "HEX", "", ""),
    API_FILE_SYMBOL(2, "KDC", "", ""),
    API_FILE_EMPTY(3, "EMPT", "", ""),

}
