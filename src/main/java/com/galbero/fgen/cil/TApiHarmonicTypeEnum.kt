/*
 * Harmonic types, with ORD as code 0 and COMB as code 1.
 */
package com.galbero.fgen.cil

enum class TApiHarmonicTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_HARM_ORD(0, "ORD", "", ""),
    API_HARM_COMB(1, "COMB", "", "")
}
