/*
 * Appends level-tagged, timestamped lines to the list held in DebugHelper.logInfos.
 */
@file:JvmName("DebugHelperKt")

package com.galbero.fgen.util

import com.galbero.data.FixedSizeList

/**
 * The receiver is ignored, because the line goes into the list held by logInfos. That list is
 * changed in place rather than set, so this alone does not notify LiveData observers. With prefix
 * "" and msg "ok" the line is " D," followed by the time, then ", ok".
 */
fun FixedSizeList<String>.logD(prefix: String = "", msg: String) {
    val time = DebugHelper.formatLongToDateString(System.currentTimeMillis())
    DebugHelper.logInfos.value?.add("$prefix D,$time, $msg")
}

fun FixedSizeList<String>.logW(prefix: String = "", msg: String) {
    val time = DebugHelper.formatLongToDateString(System.currentTimeMillis())
    DebugHelper.logInfos.value?.add("$prefix W,$time, $msg")
}

fun FixedSizeList<String>.logE(prefix: String = "", msg: String) {
    val time = DebugHelper.formatLongToDateString(System.currentTimeMillis())
    DebugHelper.logInfos.value?.add("$prefix E,$time, $msg")
}
