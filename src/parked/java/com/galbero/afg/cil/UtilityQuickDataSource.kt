/*
 * Distinguishes two sources, Screen at code 0 and Memory at code 1.
 */
package com.galbero.afg.cil

enum class UtilityQuickDataSource(
        val value1: Int,
        val value2: String,
        val pic1: String,
        val pic2: String
) {
    Screen(0, "", "", ""),
    Memory(1, "", "", "")
}
