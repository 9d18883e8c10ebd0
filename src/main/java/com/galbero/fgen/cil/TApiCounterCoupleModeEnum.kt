/*
 * Counter input coupling choices, with AC as code 0 and DC as code 1.
 */
package com.galbero.fgen.cil

enum class TApiCounterCoupleModeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_COUNTERCOUPLEMODE_AC(0, "AC", "", ""),
    API_COUNTERCOUPLEMODE_DC(1, "DC", "", ""),
}
