/*
 * Maps the two copy kinds, state and wave, to codes 0 and 1.
 */
package com.galbero.afg.cil

enum class TApiOutputCopyTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_COPY_STATE(0, "STAT", "", ""),
    API_COPY_WAVE(1, "WAV", "", "")
}
