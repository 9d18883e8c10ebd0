/*
 * Counter gate times coded 0 to 8; after AUTO, each step is ten times the one before, from 1ms at
 * code 1 to 10000s at code 8.
 */
package com.galbero.fgen.cil

enum class TApiCounterGateTimeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_COUNTERGATETIME_AUTO(0, "AUTO", "", ""),
    API_COUNTERGATETIME_1MS(1, "1ms", "", ""),
    API_COUNTERGATETIME_10MS(2, "10ms", "", ""),
    API_COUNTERGATETIME_100MS(3, "100ms", "", ""),
    API_COUNTERGATETIME_1S(4, "1s", "", ""),
    API_COUNTERGATETIME_10S(5, "10s", "", ""),
    API_COUNTERGATETIME_100S(6, "100s", "", ""),
    API_COUNTERGATETIME_1000S(7, "1000s", "", ""),
    API_COUNTERGATETIME_10000S(8, "10000s", "", "")
}
