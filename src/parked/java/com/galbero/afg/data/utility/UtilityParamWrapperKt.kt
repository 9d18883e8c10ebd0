/*
 * Top-level helpers for the selected-channel string and the FPGA version list. selectChannel
 * stores "CH<n>" in the param, and getCurrentSelectChannel parses the number back out, falling
 * back to 1.
 */
package com.galbero.afg.data.utility

import com.galbero.util.LogUtil.TimberWrapper.d
import com.galbero.util.RegexUtil

fun UtilityParam.selectChannel(channelId:Int) {
    d("selectChannel, from ${selectedChannel.value} to CH$channelId")
    selectedChannel.save("CH$channelId", forDebugging = false)
}

fun Int.getIndexByChannelID(): Int {
    // Converts a 1-based channel ID to a 0-based index and clamps it, so 1 gives 0 and 0 or a
    // negative ID also gives 0.
    return if ((this - 1) < 0) 0 else (this - 1)
}

fun getCurrentSelectChannel(selectedChannel: String): Int {
    // 提取字符串中的数字
    val numberStr = RegexUtil.getNumberStr(selectedChannel)
    val numberInt = numberStr.toIntOrNull()?:1
    d("numberStr: $numberStr, num: $numberInt")
    return numberInt
}

fun convertFPGAString2Array(allVersion: String?): Array<String>? {
    return allVersion?.split(',')?.toTypedArray()
}
