/*
 * Chooses between screen (code 0) and memory (code 1) as a quick data source.
 */
package com.galbero.fgen.cil

enum class UtilityQuickDataSource(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    Screen(0, "", "",""),

    Memory(1, "", "","")

}
