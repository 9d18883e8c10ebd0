/*
 * Selects which settings to load; value2 holds a short three-letter label.
 */
package com.galbero.fgen.cil

/**
 * 装载上一次的设置
 *
 */
enum class LoadLast(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    Default(0, "DEF", "", ""),
    Last(1, "POW", "", "")
}
