/*
 * Reference clock modes with integer codes in value1 and empty strings; the codes run OFF 1, IN 0,
 * OUT 3, so value1 is not the ordinal.
 */
package com.galbero.fgen.cil

enum class RefClock(val value1: Int,val value2: String,val pic1: String,val pic2: String) {
    REF_10MHz_OFF(1,"","",""),
    REF_10MHz_IN(0,"","",""),
    REF_10MHz_OUT(3,"","","")

}
