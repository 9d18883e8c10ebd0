/*
 * Runs on its own thread and reads lines from a socket, applying each one to a property. Each line
 * is split at its first comma. The text before it is looked up with getProperty, and the trimmed
 * rest is passed to checkAndSetValue. For example, "A,  12 " gives command "A" and value "12".
 * Lines without a comma are only logged. The loop ends at end of stream or on the first exception.
 * Either way the reader and stream are closed in the finally block.
 */
package com.galbero.fgen.data

import com.galbero.fgen.util.DebugHelper
import com.galbero.fgen.util.getProperty
import com.galbero.fgen.util.logE
import com.galbero.fgen.util.logW
import com.galbero.util.LogUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.Socket

class SCPIResultHandleThread(private val socket: Socket) : Thread() {
    override fun run() {
        super.run()
        var input: InputStream
        LogUtil.w("$this, SCPIResultHandleThread created: $socket")
        // The outer catch covers IOException from getInputStream and from the closes in the
        // finally block.
        try {
            input = socket.getInputStream()
            val reader = BufferedReader(InputStreamReader(input))
            try {
                LogUtil.w("$this, Start polling socket info: $socket")
                while (true) {
                    // 读到流结束时退出
                    val line = reader.readLine() ?: break
                    val indexOfComma = line.indexOf(',')
                    if (indexOfComma != -1) {
                        val command = line.substring(0, indexOfComma)
                        val info = line.substring(indexOfComma + 1).trim()
                        val propertyWrapper = getProperty(command)
                        // Commands with no matching property are skipped but still logged.
                        if (propertyWrapper?.property != null) {
                            propertyWrapper.property.checkAndSetValue(command, info)
                        }
                        LogUtil.w("$this, readLine: $line, property: ${propertyWrapper?.property}")
                    } else {
                        LogUtil.w("$this, readLine: $line")
                    }
                }
            } catch (e: Exception) {
                LogUtil.w(e)
                DebugHelper.logInfos.value?.apply {
                    logW(msg = e.toString())
                }
            } finally {
                reader.close()
                input.close()
            }
        } catch (e: IOException) {
            LogUtil.e(e)
            DebugHelper.logInfos.value?.apply {
                logE(
                    msg = e.toString()
                )
            }
        }
        LogUtil.w("$this, SCPIResultHandleThread end: $socket")
    }
}
