/*
 * Selects frequency as code 0 or period as code 1 for the basic unit.
 */
package com.galbero.fgen.cil

enum class TApiFreqUnitEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_FREQUENCY_BASIC(0, "FREQ", "", ""),
    API_PERIOD_BASIC(1, "PER", "", "")
}
