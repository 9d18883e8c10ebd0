/*
 * Sequence goto modes coded 0 to 4 in order, with short text tokens in value2.
 */
package com.galbero.fgen.cil

enum class TAPISeqGotoTypeEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String){
    API_SEQ_GT_NEXT(0,"NEXT","",""),
    API_SEQ_GT_FIRST(1,"FIRS","",""),
    API_SEQ_GT_LAST(2,"LAST","",""),
    /**
     * END appears here but not in the jump-to enum.
     */
    API_SEQ_GT_END(3,"END","",""),
    API_SEQ_GT_SPECIFY_SN(4,"SN","","")

}
