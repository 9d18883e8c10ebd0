/*
 * Three pattern data types with value1 in declaration order; API_SYMBOL's text is KDC, not its
 * name.
 */
package com.galbero.fgen.cil

enum class TApiPatternDataTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_BIN(0, "BIN", "", ""),
    API_HEX(1, "HEX", "", ""),
    API_SYMBOL(2, "KDC", "", "")
}
