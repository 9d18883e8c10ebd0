/*
 * Two power set types whose texts, DEF and OPEN, differ from their names.
 */
package com.galbero.fgen.cil

enum class TApiPowerSetTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_MANUAL(0, "DEF", "", ""),
    API_AUTO(1, "OPEN", "", "")
}
