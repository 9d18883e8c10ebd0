/*
 * Lists eight target channels whose Int code is one less than the channel number, so
 * API_TARGET_CHANNEL_3 has code 2 and token CH3.
 */
package com.galbero.fgen.cil

enum class TApiTargetChannelEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TARGET_CHANNEL_1(0, "CH1", "", ""),
    API_TARGET_CHANNEL_2(1, "CH2", "", ""),
    API_TARGET_CHANNEL_3(2, "CH3", "", ""),
    API_TARGET_CHANNEL_4(3, "CH4", "", ""),
    API_TARGET_CHANNEL_5(4, "CH5", "", ""),
    API_TARGET_CHANNEL_6(5, "CH6", "", ""),
    API_TARGET_CHANNEL_7(6, "CH7", "", ""),
    API_TARGET_CHANNEL_8(7, "CH8", "", "");
}
