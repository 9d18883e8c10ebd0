/*
 * Channel selectors coded 1 to 6; API_CH1 to API_CH4 carry labels in value2, while API_CH_ALL and
 * API_CH_DEF have none.
 */
package com.galbero.fgen.cil

enum class ApiChan(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_CH1(1, "CH1", "", ""),
    API_CH2(2, "CH2", "", ""),
    API_CH3(3, "CH3", "", ""),
    API_CH4(4, "CH4", "", ""),
    API_CH_ALL(5, "", "", ""),
    API_CH_DEF(6, "", "", ""),
}
