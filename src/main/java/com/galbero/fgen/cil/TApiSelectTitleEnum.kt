/*
 * Two title selections with value1 0 and 1 and empty strings.
 */
package com.galbero.fgen.cil

enum class TApiSelectTitleEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_SELECT_TITLE1(0, "", "", ""),
    API_SELECT_TITLE2(1, "", "", "")
}
