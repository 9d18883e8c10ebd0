/*
 * External trigger edge: 0 for leading with LEAD text, 1 for trailing with TRA text.
 */
package com.galbero.fgen.cil

enum class TAPISeqTriggerEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String){
    API_SEQ_TRIG_EXT_LEADING(0,"LEAD","",""),
    API_SEQ_TRIG_EXT_TRAILING(1,"TRA","","")

}
