/*
 * Lists product series; each value1 is the number in its entry name.
 */
package com.galbero.fgen.cil

/** 产品系列  */
enum class ProductSeries(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    SERIES_800(800, "", "", ""),
    SERIES_900(900, "", "", "")
}
