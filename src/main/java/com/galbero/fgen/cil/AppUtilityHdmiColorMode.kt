/*
 * Pairs each HDMI color mode code, 0 or 1, with a setprop command string kept in value2.
 */
package com.galbero.fgen.cil

enum class AppUtilityHdmiColorMode(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    HDMI_COLOR_RGB(0, "setprop persist.sys.color.aux RGB-8bit", "", ""),
    HDMI_COLOR_YUV444(1, "setprop persist.sys.color.aux YUV444", "", ""),
}
