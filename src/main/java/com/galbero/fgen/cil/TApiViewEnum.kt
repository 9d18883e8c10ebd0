/*
 * Lists four view layouts with codes 0 to 3, and all their text fields are empty.
 */
package com.galbero.fgen.cil

enum class TApiViewEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_STANDARD(0, "", "", ""),
    API_TEXT(1, "", "", ""),
    API_GRAPH(2, "", "", ""),
    API_DUAL(3, "", "", "");
}
