/*
 * Sends an MDIR command with machineValue appended to the current INT: or USB: directory, waits
 * one second, then calls queryFiles to reload the listing.
 */
package com.galbero.afg.dialog.mmemory

import com.galbero.afg.data.SocketClient
import com.galbero.afg.data.save
import java.io.File
import kotlinx.coroutines.delay

suspend fun StoreDialog.syncMachineDir(machineValue: String) {
    if (diskParam.path.startsWith("/data/UserData")) {
        SocketClient.save(":MMEM:MDIR INT:"+diskParam.path.split("/data/UserData")[1] + File.separator + machineValue)
    } else
    {
        SocketClient.save(":MMEM:MDIR USB:" + diskParam.path.split(uPath)[1] + File.separator + machineValue)
    }
    delay(1000L)
    queryFiles()
}
