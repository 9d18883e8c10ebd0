/*
 * Distinguishes two views, Wave_View_Main at code 0 and Wave_View_Zoom at code 1.
 */
package com.galbero.afg.cil

enum class WaveView(
        val value1: Int,
        val value2: String,
        val pic1: String,
        val pic2: String
) {
    Wave_View_Main(0, "", "", ""),
    Wave_View_Zoom(1, "", "", "")
}
