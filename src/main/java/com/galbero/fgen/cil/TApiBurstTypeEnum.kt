/*
 * Two constants pair codes 0 and 1 with text tokens; picture strings stay empty.
 */
package com.galbero.fgen.cil

enum class TApiBurstTypeEnum(val value1: Int,val value2: String,val pic1: String,val pic2:String ) {
    API_BURST_TRIG(0,"TRIG","",""),
    API_BURST_GATE(1,"GAT","",""),
}
