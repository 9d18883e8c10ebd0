/*
 * Channel display modes whose value1 runs 0 to 4 by position, so API_CHANNEL_4 carries code 3 and
 * API_CHANNEL_8 code 4.
 */
package com.galbero.fgen.cil

enum class TApiChannelDisplayModeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {

    API_CHANNEL_AUTO(0, "AUTO", "", ""),
    API_CHANNEL_1(1, "SING", "", ""),
    API_CHANNEL_2(2, "DUAL", "", ""),
    API_CHANNEL_4(3, "FOUR", "", ""),
    API_CHANNEL_8(4, "EIGH", "", ""),
}
