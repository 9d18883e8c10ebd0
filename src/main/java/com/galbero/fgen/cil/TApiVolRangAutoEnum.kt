/*
 * Lists the off, on and once voltage-range auto settings as codes 0 to 2, with every text field
 * empty.
 */
package com.galbero.fgen.cil

enum class TApiVolRangAutoEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_VOLTAGE_RANGE_AUTO_OFF(0, "", "", ""),
    API_VOLTAGE_RANGE_AUTO_ON(1, "", "", ""),
    API_VOLTAGE_RANGE_AUTO_ONCE(2, "", "", "");
}
