/*
 * Lists the screen display widths of the waveform; value1 is the width number shifted up one byte,
 * so fmt_width_3 holds 3 × 256 = 0x0300.
 */
package com.galbero.fgen.cil

/**
 * 波形的屏幕显示宽度
 */
enum class DsoViewWidth(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    fmt_width_1(0x0100, "", "", ""),
    fmt_width_2(0x0200, "", "", ""),
    fmt_width_3(0x0300, "", "", ""),
    fmt_width_4(0x0400, "", "", ""),
    fmt_width_5(0x0500, "", "", ""),
    fmt_width_6(0x0600, "", "", ""),
    fmt_width_7(0x0700, "", "", ""),
    fmt_width_8(0x0800, "", "", ""),
    fmt_width_9(0x0900, "", "", "");
}
