/*
 * Two power setting types: manual is coded 0 with DEF, and auto is coded 1 with OPEN.
 */
package com.galbero.afg.cil

enum class TApiPowerSetTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_MANUAL(0, "DEF", "", ""),
    API_AUTO(1, "OPEN", "", "")
}
