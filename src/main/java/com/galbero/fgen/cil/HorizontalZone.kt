package com.galbero.fgen.cil

/**
 * 水平方向的状态
 *
 */
enum class HorizontalZone(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /** 时域  */
    horizontal_time_zone(0, "", "", ""),

    /** 频谱  */
    horizontal_freq_zone(1, "", "", "")
}
