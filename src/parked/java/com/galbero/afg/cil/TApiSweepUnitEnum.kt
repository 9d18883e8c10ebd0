/*
 * Two sweep range styles: start/stop is code 0 "STAR", and center/span is code 1 "CENT".
 */
package com.galbero.afg.cil

enum class TApiSweepUnitEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_STARTSTOP(0, "STAR", "", ""),
    API_CENTERSPAN(1, "CENT", "", "")
}
