/*
 * Runs a blocking accept loop on the given port in its own thread and hands each accepted
 * connection to a new SocketRequestHandleThread. The loop has no exit condition, so it ends only
 * when an IOException escapes, after which the finally block closes the server socket if it is
 * still open.
 */
package com.galbero.fgen.util

import com.galbero.util.LogUtil
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket

class SocketServerThread(private val port: Int) : Thread() {
    private var serverSocket: ServerSocket? = null

    override fun run() {
        super.run()

        try {
            LogUtil.d( "SocketServerThread start...")

            serverSocket = ServerSocket(port)

            while (true) {
                val socket = serverSocket?.accept()
                socket?.let { SocketRequestHandleThread(it).start() }
            }
        } catch (e: IOException) {
            LogUtil.e(e)
        } finally {
            if (serverSocket != null && serverSocket?.isClosed == false) {
                try {
                    serverSocket?.close()
                } catch (e: IOException) {
                    LogUtil.e(e)
                }
            }
            LogUtil.d("SocketServerThread exit...")
        }
    }
}
