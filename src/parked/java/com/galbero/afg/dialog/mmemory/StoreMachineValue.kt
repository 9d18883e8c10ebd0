/*
 * Sends :MMEM:STOR:DATA to store the channel as <value>.seq on the current disk; e.g. value test
 * on /data/UserData/wave with channel 1 sends :MMEM:STOR:DATA 1,INT:/wave/test.seq.
 */
package com.galbero.afg.dialog.mmemory

import com.galbero.afg.data.SocketClient
import com.galbero.afg.data.save
import java.io.File

/**
 * 以[machineValue]为文件名，将当前通道数据存储为.seq文件。
 */
internal suspend fun StoreDialog.storeMachineValue(machineValue: String) {
    if (diskParam.path.startsWith("/data/UserData")) {
        // 本地文件保存路径表示均改为INT:+原路径。
        SocketClient.save(":MMEM:STOR:DATA ${StoreDialog.channelID},${"INT:${
            diskParam.path.split(
                "/data/UserData"
            )[1]
        }${File.separator}$machineValue.seq"}")
    } else {
        SocketClient.save(":MMEM:STOR:DATA ${StoreDialog.channelID},${"USB:${
            diskParam.path.split(
                uPath
            )[1]
        }${File.separator}$machineValue.seq"}")
    }
}
