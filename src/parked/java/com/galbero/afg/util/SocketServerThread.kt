/*
 * Listens on the given port and hands each accepted connection to its own
 * SocketRequestHandleThread, looping until binding or accept throws.
 */
package com.galbero.afg.util

import com.galbero.util.LogUtil

import java.io.IOException
import java.net.ServerSocket

class SocketServerThread(private val port: Int) : Thread() {
    private var serverSocket: ServerSocket? = null


    override fun run() {
        super.run()
        try {
            LogUtil.TimberWrapper.d("SocketServerThread start...")
            serverSocket = ServerSocket(port)

            while (true) {
                //每次都要重新创建一个socket，因为可能有多个client
                val socket = serverSocket?.accept()
                //每次都重新开一个线程连接socket
                if (socket != null) {
                    SocketRequestHandleThread(socket).start()
                }
            }
        } catch (e: IOException) {
            LogUtil.TimberWrapper.e(e)
        } finally {
            // An IOException from binding or accept ends the loop; the server socket is closed
            // here only if it was created and is still open.
            if (serverSocket != null && !(serverSocket!!.isClosed)) {
                try {
                    serverSocket!!.close()
                } catch (e: IOException) {
                    LogUtil.TimberWrapper.e(e)
                }
            }
            LogUtil.TimberWrapper.d("SocketServerThread exit...")
        }
    }
}
