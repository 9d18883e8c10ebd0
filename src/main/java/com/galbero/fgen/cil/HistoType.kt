/*
 * Lists four histogram kinds; each value1 equals its ordinal, 0 to 3.
 */
package com.galbero.fgen.cil

enum class HistoType(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    histoHori(0, "", "", ""),
    histoVert(1, "", "", ""),
    histoMeas(2, "", "", ""),
    histoJitter(3, "", "", "");

}
