/*
 * Two-way choice coded 0 and 1, with the short tags DEF and POW in value2.
 */
package com.galbero.afg.cil

enum class LoadLast(val value1: Int,val value2: String,val pic1: String, val pic2: String) {
    Default(0,"DEF","",""),
    Last(1,"POW","","")
}
