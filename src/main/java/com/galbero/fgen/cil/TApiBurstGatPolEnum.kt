/*
 * Two constants, each pairing an integer code (0, 1) with a short text token; both picture strings
 * are empty.
 */
package com.galbero.fgen.cil

enum class TApiBurstGatPolEnum(val value1: Int,val value2: String,val pic1: String,val pic2:String ) {
    API_BURS_GATE_POS(0,"NORM","",""),
    API_BURS_GATE_NEG(1,"INV","",""),
}
