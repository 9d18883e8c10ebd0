/*
 * Paste positions coded 0 to 4; END is 0 and BEGIN is 1, and all strings are empty.
 */
package com.galbero.fgen.cil

enum class TApiArbBuildPasteTypeEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String) {

    API_END(0,"","",""),
    API_BEGIN(1,"","",""),
    API_X1_CURSOR(2,"","",""),
    API_X2_CURSOR(3,"","",""),
    API_BETWEEN_CURSORS(4,"","","")


}
