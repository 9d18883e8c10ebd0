/*
 * Manual sequence stepping: 0 for timer with TIM text, 1 for button with BUTT text.
 */
package com.galbero.fgen.cil

enum class TAPISeqManualTypeEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String){
    API_SEQ_MAN_TIMER(0,"TIM","",""),
    API_SEQ_MAN_BUTTON(1,"BUTT","","")

}
