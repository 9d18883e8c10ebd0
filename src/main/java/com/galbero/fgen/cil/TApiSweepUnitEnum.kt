/*
 * Pairs the start/stop and center/span sweep settings with codes 0 and 1 and text tokens.
 */
package com.galbero.fgen.cil

enum class TApiSweepUnitEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_STARTSTOP(0, "STAR", "", ""),
    API_CENTERSPAN(1, "CENT", "", "");
}
