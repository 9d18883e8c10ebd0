/*
 * Separator choices coded 0 to 3; value2 is the separator character, and separate_none maps to an
 * empty string.
 */
package com.galbero.afg.cil

enum class TApiSeparateTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    separate_point(0, ".", "", ""),
    separate_comma(1, ",", "", ""),
    separate_space(2, " ", "", ""),
    separate_none(3, "", "", "")
}
