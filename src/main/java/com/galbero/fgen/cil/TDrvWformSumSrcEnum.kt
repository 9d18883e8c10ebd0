/*
 * Enumerates seven summing sources whose value1 codes run from 0 to 6 in declaration order, so
 * value1 equals the ordinal; the three string fields hold the same literal in each entry.
 */
package com.galbero.fgen.cil

/**
 * This is the waveform summing source type.
 */
enum class TDrvWformSumSrcEnum(
    val value1: Int,
    val value2: String,
    val pic1: String,
    val pic2: String
) {
    DRV_SUMSRC_SINE(0, "", "", ""), DRV_SUMSRC_SQUARE(1, "", "", ""), DRV_SUMSRC_RAMP(
        2,
        "",
        "",
        ""
    ),
    DRV_SUMSRC_NOISE(3, "", "", ""), DRV_SUMSRC_ARB(4, "", "", ""), DRV_SUMSRC_CH_WFORM(
        5,
        "",
        "",
        ""
    ),
    DRV_SUMSRC_PULSE(6, "", "", "")
}
