/*
 * Two output copy kinds, state and wave, coded 0 and 1 with tokens STAT and WAV.
 */
package com.galbero.fgen.cil

enum class TApiOutputCopyTypeEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    API_COPY_STATE(0, "STAT", "", ""),
    API_COPY_WAVE(1, "WAV", "", "");
}
