/*
 * Sends one-character commands to a beeper over a single shared TCP socket. setup opens the
 * connection and keeps host and port, so that setInfo can call recreate after a failed write to
 * close and reopen the socket and then retry once. The normal, warning and error entry points each
 * launch a coroutine on the IO dispatcher that sends 0, 1 or 2, but only while state is true.
 * Until a setup call has succeeded the writer is null, so sends write nothing and raise no error.
 */
package com.galbero.fgen.util

import com.galbero.util.LogUtil
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BeeperHelper {

    /**
     * Stored by the last setup call so that recreate reconnects to the same endpoint.
     */
    private var host: String? = null
    private var port = -1

    private var socket: Socket? = null
    private var br: BufferedReader? = null
    private var bw: BufferedWriter? = null

    // Whether beeper commands are actually sent
    var state = false

    private fun recreate() {
        close()
        setup(host, port)
    }

    fun close() {
        LogUtil.d("close: $socket")
        try {
            socket?.shutdownInput()
            socket?.shutdownOutput()
            socket?.close()
        } catch (e: Exception) {
            LogUtil.w(e)
        }
    }

    /**
     * The Socket constructor connects at once, so this blocks until the connection succeeds or
     * fails. A failure is only logged, and host and port are stored before connecting, so a later
     * recreate still targets them.
     */
    fun setup(host: String?, port: Int) {
        try {
            this.host = host
            this.port = port
            val socket = Socket(host, port)
            //设置套接字复用
            socket.reuseAddress = true
            val inputStream = socket.getInputStream()
            val outputStream = socket.getOutputStream()
            bw = BufferedWriter(OutputStreamWriter(outputStream))
            br = BufferedReader(InputStreamReader(inputStream))
            LogUtil.d("create socket: $socket")
            this.socket = socket
        } catch (e: Exception) {
            LogUtil.w(e)
        }
    }

    //从端口向蜂鸣器发送命令
    fun setInfo(command: Int) {
        try {
            LogUtil.d("setInfo >>>>> $command")
            doPost(command)
        } catch (e: IOException) {
            LogUtil.w(e)
            recreate()
            try {
                LogUtil.w("try setInfo again >>>>> $command")
                doPost(command)
            } catch (e: IOException) {
                LogUtil.w(e)
            }
        }
    }

    /**
     * write(Int) emits a single character whose code is the value, so command 2 goes out as the
     * character with code 2, not as the text "2".
     */
    private fun doPost(command: Int) {
        bw?.write(command)
        bw?.flush()
    }

    //向蜂鸣器发送普通消息
    fun normal(scope: CoroutineScope) {
        // state is read inside the coroutine, so a change made after this call but before the send
        // still decides whether anything is sent.
        scope.launch(Dispatchers.IO) {
            normal()
        }
    }

    private fun normal() {
        normal(state)
    }

    private fun normal(enable: Boolean) {
        if (enable) setInfo(0)
    }

    //向蜂鸣器发送警告消息
    fun warning(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            warning()
        }
    }

    private fun warning() {
        warning(state)
    }

    private fun warning(enable: Boolean) {
        if (enable) setInfo(1)
    }

    //向蜂鸣器发送错误消息
    fun error(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            error()
        }
    }

    private fun error() {
        error(state)
    }

    private fun error(enable: Boolean) {
        if (enable) setInfo(2)
    }

    /**
     * Each call builds a new scope that is not tied to any caller's lifecycle.
     */
    fun normalBeep() {
        normal(CoroutineScope(Dispatchers.IO))
    }

    fun warningBeep() {
        warning(CoroutineScope(Dispatchers.IO))
    }

    fun errorBeep() {
        error(CoroutineScope(Dispatchers.IO))
    }

}
