/*
 * Maps three output copy modes to codes 0 to 2; a directional entry's text code is the second
 * channel in its name.
 */
package com.galbero.afg.cil

enum class TApiOutputCopyModeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_CH1_CH2(0, "CH2", "", ""),
    API_CH2_CH1(1, "CH1", "", ""),
    API_SWAP(2, "SWAP", "", "")
}
