/*
 * Output types coded 0 to 2: API_OUTPUT_SINGLE, then the HBW and AMP differential variants.
 */
package com.galbero.fgen.cil

enum class TApiDeviceOutputTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_OUTPUT_SINGLE(0, "SND", "", ""),
    API_OUTPUT_HBW_DIFF(1, "HBW", "", ""),
    API_OUTPUT_AMP_DIFF(2, "AMP", "", ""),
}
