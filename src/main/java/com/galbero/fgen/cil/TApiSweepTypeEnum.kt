/*
 * Lists sweep spacings with codes 0 to 3 and text tokens, but the NONE entry's token is empty.
 */
package com.galbero.fgen.cil

enum class TApiSweepTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_SWEEP_LINEAR(0, "LIN", "", ""),
    API_SWEEP_LOG(1, "LOG", "", ""),
    API_SWEEP_STEP(2, "STEP", "", ""),
    API_SWEEP_NONE(3, "", "", "");
}
