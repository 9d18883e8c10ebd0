/*
 * Maps the four modulation sources to integer codes 0 to 3, in declaration order, with short text
 * codes.
 */
package com.galbero.afg.cil

enum class TApiModSourceTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_MOD_SOURCETYPE_INTERNAL(0, "INT", "", ""),
    API_MOD_SOURCETYPE_EXTERNAL(1, "EXT", "", ""),
    API_MOD_SOURCETYPE_CH1(2, "CH1", "", ""),
    API_MOD_SOURCETYPE_CH2(3, "CH2", "", "")
}
