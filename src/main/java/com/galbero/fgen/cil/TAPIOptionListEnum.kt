/*
 * Option entries, each with a display name in value2 and Inactive text in pic1.
 */
package com.galbero.fgen.cil

enum class TAPIOptionListEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String){
    /**
     * SEQ is coded 6 while the rest run 2 to 5, so value1 differs from the ordinal.
     */
    API_PRO_SEQ(6,"Pro-SEQ","Inactive",""),
    API_PRO_MPUL(2,"Pro-MPUL","Inactive",""),
    API_PRO_MTONE(3,"Pro-MTONE","Inactive",""),
    API_PRO_PJ(4,"Pro-PJ","Inactive",""),
    API_PRO_IQ(5,"Pro-IQ","Inactive","")

}
