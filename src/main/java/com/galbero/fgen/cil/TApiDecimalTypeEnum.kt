/*
 * Decimal separator choice, whose value2 holds the character itself, point or comma.
 */
package com.galbero.fgen.cil

enum class TApiDecimalTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_POINT(0, ".", "", ""),
    API_COMMA(1, ",", "", ""),
}
