/*
 * Five constants pair integer codes 0 to 4 with text tokens.
 */
package com.galbero.fgen.cil

enum class TApiBurstIdleEnum(val value1: Int,val value2: String,val pic1: String,val pic2:String ) {
    API_IDEL_FIRST_POINT(0,"FPT","",""),
    API_IDEL_TOP(1,"TOP","",""),
    API_IDEL_CENTER(2,"CENT","",""),
    API_IDEL_BOTTOM(3,"BOTT","",""),
    /**
     * Only this entry has an empty text token.
     */
    API_IDEL_USER_SET(4,"","","")
}
