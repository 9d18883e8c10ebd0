/*
 * Lists eleven modulation waveform choices coded 0x00 through 0x0A, with value1 equal to each
 * ordinal.
 */
package com.galbero.fgen.cil

enum class TDrvModWaveEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String )   {
    DRV_MODWAVE_SINE(0x00, "", "", ""),
    DRV_MODWAVE_SQUARE(0x01, "", "", ""),
    DRV_MODWAVE_TRIANGLE(0x02, "", "", ""),
    DRV_MODWAVE_UPRAMP(0x03, "", "", ""),
    DRV_MODWAVE_DNRAMP(0x04, "", "", ""),
    DRV_MODWAVE_NOISE(0x05, "", "", ""),
    DRV_MODWAVE_ARB(0x06, "", "", ""),
    DRV_MODWAVE_UPLOG(0x07, "", "", ""),
    DRV_MODWAVE_DNLOG(0x08, "", "", ""),
    /**
     * The two sweep entries take the last codes, 0x09 and 0x0A, after DRV_MODWAVE_DNLOG at 0x08.
     */
    DRV_MODWAVE_SWEEP_UPLOG(0x09, "", "", ""),
    DRV_MODWAVE_SWEEP_DNLOG(0x0A, "", "", "")
}
