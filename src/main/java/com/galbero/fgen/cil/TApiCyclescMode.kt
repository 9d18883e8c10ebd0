/*
 * Cycle modes, with INF as code 0 and USER as code 1.
 */
package com.galbero.fgen.cil

enum class TApiCyclescMode(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_INF(0, "INF", "", ""),
    API_USER(1, "USER", "", ""),
}
