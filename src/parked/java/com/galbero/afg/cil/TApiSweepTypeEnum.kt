/*
 * Sweep kinds coded 0 to 3 with short text tokens in value2; API_SWEEP_NONE has an empty value2.
 */
package com.galbero.afg.cil

enum class TApiSweepTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_SWEEP_LINEAR(0, "LIN", "", ""),
    API_SWEEP_LOG(1, "LOG", "", ""),
    API_SWEEP_STEP(2, "STE", "", ""),
    API_SWEEP_NONE(3, "", "", "")
}
