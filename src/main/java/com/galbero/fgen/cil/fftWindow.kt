/*
 * Six window constants coded 0 to 5 in declaration order, so value1 equals the ordinal. Every
 * string field is empty.
 */
package com.galbero.fgen.cil

enum class fftWindow private constructor(
    val value1: Int,
    val value2: String,
    val pic1: String,
    val pic2: String
    ) {
    fft_rectangle(0,"","",""),
    fft_blackman(1,"","",""),
    fft_hanning(2,"","",""),
    fft_hamming(3,"","",""),
    fft_flattop(4,"","",""),
    fft_triangle(5,"","",""),
}
