/*
 * Pattern source choice: 0 with PATT text, or 1 with FILE text.
 */
package com.galbero.fgen.cil

enum class TAPIAdvancePatternSourceEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String){
    API_SOURCE_PATTERN(0,"PATT","",""),
    API_SOURCE_FILE(1,"FILE","","")
}
