/*
 * Two view constants, coded 0 and 1, with all three string fields empty.
 */
package com.galbero.fgen.cil

enum class WaveView private constructor(
    val value1: Int,
    val value2: String,
    val pic1: String,
    val pic2: String
) {
    Wave_View_Main(0,"","",""),
    Wave_View_Zoom(1,"","",""),
}
