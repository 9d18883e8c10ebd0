/*
 * Jump-to modes match the goto enum without END, so SPECIFY_SN is coded 3 here, not 4.
 */
package com.galbero.fgen.cil

enum class TAPISeqJumpToTypeEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String){
    API_SEQ_JT_NEXT(0,"NEXT","",""),
    API_SEQ_JT_FIRST(1,"FIRS","",""),
    API_SEQ_JT_LAST(2,"LAST","",""),
    API_SEQ_JT_SPECIFY_SN(3,"SN","","")

}
