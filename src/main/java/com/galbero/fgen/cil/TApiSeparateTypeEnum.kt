/*
 * Four separator choices with value1 0 to 3; value2 holds the separator text itself.
 */
package com.galbero.fgen.cil

enum class TApiSeparateTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    separate_point(0, ".", "", ""),
    separate_comma(1, ",", "", ""),
    separate_space(2, " ", "", ""),
    separate_none(3, "", "", "")
}
