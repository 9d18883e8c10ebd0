/*
 * Lists navigation directions plus a stateless entry; value1 equals each ordinal, 0 to 4.
 */
package com.galbero.fgen.cil

/**
 * 导航类型
 *
 */
enum class NavigationType(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    FORWARD(0, "", "", ""),
    BACKWARD(1, "", "", ""),
    FIRST(2, "", "", ""),
    LAST(3, "", "", ""),
    STATELESS(4, "", "", ""), // 无状态
}
