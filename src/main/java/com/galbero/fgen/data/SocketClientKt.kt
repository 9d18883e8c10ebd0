/*
 * Protocol constants, a helper that posts a command on the IO dispatcher, and one that prefixes a
 * command with "key,".
 */
@file:JvmName("SocketClientKt")

package com.galbero.fgen.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//无穷大
const val INF = 9.9E37
const val END_SYMBOL = "\n"//结束符号
const val UNKNOWN = "unknown"

suspend fun SocketClient.save(scpiStr: String) = withContext(Dispatchers.IO) {
    postMessage(scpiStr)
}

fun String.commandWithKey(key: String) = key + "," + this
