/*
 * Product series entries whose value1 is the series number itself, 800 or 900.
 */
package com.galbero.afg.cil

enum class ProductSeries(val value1: Int,val value2: String,val pic1: String, val pic2: String) {
    SERIES_800(800,"","",""),
    SERIES_900(900,"","","")
}
