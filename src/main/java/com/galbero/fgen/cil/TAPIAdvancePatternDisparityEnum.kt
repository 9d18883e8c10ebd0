/*
 * Two disparity choices, coded 0 and 1, with POS and NEG text in value2.
 */
package com.galbero.fgen.cil

enum class TAPIAdvancePatternDisparityEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String){
    API_DISPARITY_RD_UP(0,"POS","",""),
    API_DISPARITY_RD_DOWN(1,"NEG","","")
}
