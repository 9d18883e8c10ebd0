/*
 * Two counter attenuation settings, with X1 as code 0 and X10 as code 1.
 */
package com.galbero.fgen.cil

enum class TApiCounterAttenEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_COUNTERATTEN_X1(0, "", "", ""),
    API_COUNTERATTEN_X10(1, "", "", ""),
}
