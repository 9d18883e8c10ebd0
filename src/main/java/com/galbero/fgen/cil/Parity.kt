package com.galbero.fgen.cil

/**
 * 串口校验位，偶校验、奇校验。
 *
 */
enum class Parity(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /** 偶校验  */
    even(0, "", "", ""),

    /** 奇校验  */
    odd(1, "", "", "")
}
