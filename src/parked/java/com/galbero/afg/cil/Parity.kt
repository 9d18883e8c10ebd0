/*
 * Parity settings: even is coded 0 and odd is coded 1 in value1.
 */
package com.galbero.afg.cil

enum class Parity(val value1: Int,val value2: String,val pic1: String, val pic2: String) {
    even(0,"","",""),
    odd(1,"","","")
}
