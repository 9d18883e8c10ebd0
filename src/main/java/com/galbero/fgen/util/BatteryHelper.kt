/*
 * Keeps one TCP connection to a battery service and sends it newline-terminated command lines
 * through a buffered writer. Each connection gets its own BatterySCPIResultThread, which reads the
 * replies. setup must succeed before postMessage can send anything, because the writer stays null
 * until then. A write that fails with IOException triggers close, then setup with the stored host
 * and port, then one retry. All state lives in the object's fields and is shared by every caller.
 */
package com.galbero.fgen.util

import com.galbero.util.LogUtil.TimberWrapper
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.Socket

object BatteryHelper {

    /**
     * Host and port are kept so recreate can reconnect to the same endpoint.
     */
    private var host: String? = null
    private var port = -1
    private var socketReader: BufferedReader? = null
    private var socketWriter: BufferedWriter? = null

    private var socket: Socket? = null

    /**
     * Holds the object's lock while it closes the current socket and opens a new one, which also
     * starts a new reader thread.
     */
    @Synchronized
    private fun recreate() {
        close()
        setup(host, port)
    }

    fun close() {
        TimberWrapper.d("close: $socket")
        try {
            // Shutting down input ends the stream that the reader thread is blocked on, so that
            // thread finishes its loop; any exception here is only logged.
            socket?.shutdownInput()
            socket?.shutdownOutput()
            socket?.close()
        } catch (e: Exception) {
            TimberWrapper.w(e)
        }
    }

    fun setup(host: String?, port: Int) {
        try {
            // Host and port are stored before connecting, so a later recreate retries this
            // endpoint even if this attempt fails.
            this.host = host
            this.port = port
            val s = Socket(host, port).apply {
                reuseAddress = true
            }
            val inputStream = s.getInputStream()
            val outputStream = s.getOutputStream()
            socketWriter = BufferedWriter(OutputStreamWriter(outputStream))
            socketReader = BufferedReader(InputStreamReader(inputStream))
            TimberWrapper.d("create socket BatteryHelper: $s")
            // The reader thread starts before the socket field is assigned.
            BatterySCPIResultThread(s).start()
            socket = s
        } catch (e: Exception) {
            TimberWrapper.w(e)
        }
    }

    /**
     * Blocking call that appends END_SYMBOL to the command; a second IOException is only logged
     * and the command is dropped.
     */
    fun postMessage(command: String) {
        try {
            TimberWrapper.w("postMessage: $command")
            DebugHelper.logInfos.value?.also {
                it.logD("↓", command)
            }
            doPost("$command$END_SYMBOL")
        } catch (e: IOException) {
            TimberWrapper.w(e)
            // Reconnect and retry once
            recreate()
            try {
                TimberWrapper.w("try postMessage again: $command")
                DebugHelper.logInfos.value?.also {
                    it.logW(msg = command)
                }
                doPost("$command$END_SYMBOL")
            } catch (e2: IOException) {
                TimberWrapper.w(e2)
            }
        }
    }

    /**
     * If no setup has succeeded the writer is null and nothing is sent; flush pushes the line out
     * at once instead of leaving it in the buffer.
     */
    private fun doPost(command: String) {
        socketWriter?.write(command)
        socketWriter?.flush()
    }

    /**
     * Suspends until the command has been written on the IO dispatcher through save, or until both
     * attempts have failed.
     */
    suspend fun startSelfCheck() {
        save("SYST:BATTERY:SELFCHECK:STATUS")
    }

}
