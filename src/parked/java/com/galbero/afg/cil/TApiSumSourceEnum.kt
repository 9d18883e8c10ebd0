/*
 * Sum-source choices coded 0 to 3 (internal, external, channel 1, channel 2), with all string
 * fields empty.
 */
package com.galbero.afg.cil

enum class TApiSumSourceEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_SUMSOURCE_INT(0, "", "", ""),
    API_SUMSOURCE_EXT(1, "", "", ""),
    API_SUMSOURCE_CH1(2, "", "", ""),
    API_SUMSOURCE_CH2(3, "", "", "")
}
