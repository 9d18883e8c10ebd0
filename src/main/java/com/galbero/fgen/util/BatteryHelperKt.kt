/*
 * Defines the command line terminator and a suspend wrapper that sends one command on the IO
 * dispatcher.
 */
@file:JvmName("BatteryHelperKt")

package com.galbero.fgen.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val END_SYMBOL = "\n"

suspend fun BatteryHelper.save(scpiStr: String) {
    withContext(Dispatchers.IO) {
        BatteryHelper.postMessage(scpiStr)
    }
}
