package com.galbero.fgen.data

import com.galbero.data.Fourth
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.cil.TSocketPortEnum
import com.galbero.fgen.util.DebugHelper
import com.galbero.fgen.util.logD
import com.galbero.fgen.util.logW
import com.galbero.util.LogUtil.TimberWrapper
import com.galbero.util.isDG6000

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException

object SocketClient {
    /**
     * Shared by postMessage and doPost; it stays null until a setup succeeds, so nothing is
     * written before then.
     */
    private var writer: BufferedWriter? = null
    private var reader: BufferedReader? = null
    private var socket: Socket? = null
    /**
     * Remembered so recreate can reconnect to the same endpoint; -1 and null until setup is first
     * called.
     */
    private var port: Int = -1
    private var host: String? = null

    /**
     * Used only after a failed write in postMessage: it closes, then reconnects with the last
     * stored host and port.
     */
    private fun recreate() {
        close()
        setup(host, port)
    }

    /**
     * Input and output are shut down before the close, and any exception is logged and swallowed
     * so the caller goes on. The fields still point at the closed socket until setup replaces
     * them.
     */
    fun close() {
        TimberWrapper.d("close: $socket")
        try {
            socket?.shutdownInput()
            socket?.shutdownOutput()
            socket?.close()
        } catch (e: Exception) {
            TimberWrapper.w(e)
        }
    }

    fun setup(host: String?, port: Int) {
        try {
            // Host and port are stored before connecting, so recreate retries the same endpoint
            // even if this connect fails.
            this.host = host
            this.port = port
            // This constructor connects at once. Nagle is turned off so short commands leave
            // immediately, and both buffers are set to 1 MiB.
            val socket = Socket(host, port).apply {
                reuseAddress = true
                tcpNoDelay = true
                sendBufferSize = 1024 * 1024
                receiveBufferSize = 1024 * 1024
            }
            val inputStream = socket.getInputStream()
            val outputStream = socket.getOutputStream()

            writer = BufferedWriter(OutputStreamWriter(outputStream))
            reader = BufferedReader(InputStreamReader(inputStream))
            TimberWrapper.d("create socket: $socket")
            // Reading replies on this socket is left to SCPIResultHandleThread; the socket field
            // is set only after that thread has started.
            SCPIResultHandleThread(socket).start()
            this.socket = socket
        } catch (e: Exception) {
            TimberWrapper.w(e)
        }
    }

    /**
     * Empty commands are dropped. Otherwise END_SYMBOL is appended, so "A" is sent as "A\n". After
     * an IOException there is one reconnect and one retry, and a second failure is only logged.
     */
    fun postMessage(command: String) {
        if (command.isEmpty()) {
            return
        }
        try {
            TimberWrapper.w("postMessage: $command")
            DebugHelper.logInfos.value?.logD("↓", command)
            doPost(command + END_SYMBOL)
        } catch (e: IOException) {
            TimberWrapper.w(e)
            recreate()
            try {
                TimberWrapper.w("try postMessage again: $command")
                DebugHelper.logInfos.value?.logW(msg = command)
                doPost(command + END_SYMBOL)
            } catch (e: IOException) {
                TimberWrapper.w(e)
            }
        }
    }

    private fun doPost(command: String) {
        // The flush is needed because BufferedWriter would otherwise keep short commands in its
        // buffer. A null writer writes nothing and throws nothing, so no retry is triggered.
        writer?.write(command)
        writer?.flush()
    }


    /**
     * Returns the raw reply lines for the channel query and the memory query, in that order.
     * Timeout, connect and socket errors give null. Other IOExceptions propagate after finally has
     * closed the streams.
     */
    @Throws(IOException::class)
    fun getChannelNumAndMemoryStatNum(): Pair<String/*Channel*/, String/*MemoryStat*/>? {
        var socket: Socket? = null
        //定义socket对象
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null
        var writer: BufferedWriter? = null
        var reader: BufferedReader? = null
        var result: Pair<String, String>? = null
        try {
            socket = Socket()
            //设置超时
            socket.soTimeout = 1000
            val socketAddress = InetSocketAddress("127.0.0.1", TSocketPortEnum.SCPI_PORT.value1)
            socket.connect(socketAddress, 1000)
            outputStream = socket.getOutputStream()    //得到流
            inputStream = socket.getInputStream()
            writer = BufferedWriter(OutputStreamWriter(outputStream))
            reader = BufferedReader(InputStreamReader(inputStream))
            //channle
            val channel = ":SYST:CHAN:NUMB?".run {
                writer.write(this + END_SYMBOL)
                TimberWrapper.d("send query command: $this")
                writer.flush()
                reader.readLine().also { TimberWrapper.d("receive query command result: $it") }
            }
            //memory status
            val memory = ":MEM:NST?".run {
                writer.write(this + END_SYMBOL)
                TimberWrapper.d("send query command: $this")
                writer.flush()
                reader.readLine().also { TimberWrapper.d("receive query command result: $it") }
            }
            result = Pair(channel, memory)
        } catch (e: SocketTimeoutException) {
            TimberWrapper.w(e, "Dolphinfish Socket Server is Offline")
        } catch (e: ConnectException) {
            TimberWrapper.w(e, "Dolphinfish Socket Server is Offline")
        } catch (e: SocketException) {
            TimberWrapper.w(e, "Dolphinfish Socket Server is Offline")
        } finally {
            // Every close is null-checked, so a failure partway through setup still closes only
            // what was opened.
            outputStream?.close()
            inputStream?.close()
            writer?.close()
            reader?.close()
            socket?.close()
        }
        return result
    }

    /**
     * Same exchange as getChannelNumAndMemoryStatNum, plus a model query and an output type. The
     * result order is channel, memory, outputType, model, which differs from the order the queries
     * are sent.
     */
    fun getChannelNumMemoryStatNumAndModel(): Fourth<String, String, String, String>? {
        var socket: Socket? = null
        //定义socket对象
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null
        var writer: BufferedWriter? = null
        var reader: BufferedReader? = null
        var result: Fourth<String, String, String, String>? = null
        try {
            socket = Socket()
            //设置超时
            socket.soTimeout = 1000
            val socketAddress = InetSocketAddress("127.0.0.1", TSocketPortEnum.SCPI_PORT.value1)
            socket.connect(socketAddress, 1000)
            outputStream = socket.getOutputStream()    //得到流
            inputStream = socket.getInputStream()
            writer = BufferedWriter(OutputStreamWriter(outputStream))
            reader = BufferedReader(InputStreamReader(inputStream))
            //channle
            val channel = ":SYST:CHAN:NUMB?".run {
                writer.write(this + END_SYMBOL)
                TimberWrapper.d("send query command: $this")
                writer.flush()
                reader.readLine().also { TimberWrapper.d("receive query command result: $it") }
            }
            //memory status
            val memory = ":MEM:NST?".run {
                writer.write(this + END_SYMBOL)
                TimberWrapper.d("send query command: $this")
                writer.flush()
                reader.readLine().also { TimberWrapper.d("receive query command result: $it") }
            }
            //model
            val model = ":SYST:MOD?".run {
                writer.write(this + END_SYMBOL)
                TimberWrapper.d("send query command: $this")
                writer.flush()
                reader.readLine().also { TimberWrapper.d("receive query command result: $it") }
            }
            //outType
            val outputType = if ((model ?: return null).isDG6000()) {
                ":SYST:MODE?".run {
                    writer.write(this + END_SYMBOL)
                    TimberWrapper.d("send query command: $this")
                    writer.flush()
                    reader.readLine().also { TimberWrapper.d("receive query command result: $it") }
                }
            } else {
                //单通道
                TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1.toString()
            }
            result = Fourth(channel, memory, outputType, model)
        } catch (e: SocketTimeoutException) {
            TimberWrapper.w(e, "Dolphinfish Socket Server is Offline")
        } catch (e: ConnectException) {
            TimberWrapper.w(e, "Dolphinfish Socket Server is Offline")
        } catch (e: SocketException) {
            TimberWrapper.w(e, "Dolphinfish Socket Server is Offline")
        } finally {
            outputStream?.close()
            inputStream?.close()
            writer?.close()
            reader?.close()
            socket?.close()
        }
        return result
    }


}
