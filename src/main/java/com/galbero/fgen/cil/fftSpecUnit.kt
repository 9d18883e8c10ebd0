/*
 * Four constants coded 0 to 3 in declaration order: rms, dB, dBm and phase. Their string fields
 * are all empty.
 */
package com.galbero.fgen.cil

//幅频单位
enum class fftSpecUnit private constructor (
    val value1: Int,
    val value2: String,
    val pic1: String,
    val pic2: String
    ) {
    fft_spec_rms(0,"","",""),
    fft_spec_db(1,"","",""),
    fft_spec_dbm(2,"","",""),
    fft_spec_phase(3,"","",""),
}
