package com.galbero.fgen.cil

/**
 * @FileName: Coupling
 */
enum class Coupling(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /**
     * Codes 0 to 5 are contiguous and equal the ordinal.
     */
    DC(0,"","",""),//DC
    AC(1,"","",""),//AC
    GND(2,"","",""),//GND
    LF(3,"","",""),//LF
    HF(4,"","",""),//HF
    NOISE(5,"","",""),//NOISE
}
