/*
 * Holds a single constant, ZONE_DIFF, with integer code 0.
 */
package com.galbero.fgen.cil

enum class TimeZoneDiff(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    ZONE_DIFF(0, "", "","")

}
