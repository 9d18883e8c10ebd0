/*
 * Declares a single entry, ZONE_DIFF, with code 0 and empty strings.
 */
package com.galbero.afg.cil

enum class TimeZoneDiff(
        val value1: Int,
        val value2: String,
        val pic1: String,
        val pic2: String
) {
    ZONE_DIFF(0, "", "", "")
}
