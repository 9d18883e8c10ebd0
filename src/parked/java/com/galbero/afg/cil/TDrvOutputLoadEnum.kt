/*
 * Pairs each of two output-load settings with integer code value1 and three string fields.
 */
package com.galbero.afg.cil

enum class TDrvOutputLoadEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
   DRV_LOAD_HIGH(0, "", "", ""),
   DRV_LOAD_50(1, "", "", "") 
}
