/*
 * Sends one command per selected entry through SocketClient.save: RDIR for FOLD entries and DEL
 * otherwise, prefixed INT: or USB: according to diskParam.path, with a 200 ms pause between
 * entries.
 */
package com.galbero.afg.dialog.mmemory

import com.galbero.afg.data.SocketClient
import com.galbero.afg.data.mmemory.FileParam
import com.galbero.afg.data.save
import java.io.File
import kotlinx.coroutines.delay

suspend fun StoreDialog.deleteSelected() {
    successCount = 0
    showStoreLoading()
    // The index lets the pause be skipped after the last entry.
    selectedFiles.withIndex().forEach { item ->
        if (item.value.type == "FOLD") {
            // Example: diskParam.path /data/UserData/dir and entry path /f give :MMEM:RDIR
            // INT:/dir/f followed by the separator.
            if (diskParam.path.startsWith("/data/UserData")) {
                SocketClient.save(":MMEM:RDIR INT:"+ diskParam.path.split("/data/UserData")[1] + item.value.path + File.separator)
            } else {
                SocketClient.save(":MMEM:RDIR USB:"+ diskParam.path.split(uPath)[1] + item.value.path + File.separator)
            }
        } else {
            if (diskParam.path.startsWith("/data/UserData")) {
                SocketClient.save(":MMEM:DEL INT:"+ diskParam.path.split("/data/UserData")[1] + item.value.path)
            } else {
                SocketClient.save(":MMEM:DEL USB:"+ diskParam.path.split(uPath)[1] + item.value.path)
            }
        }
        // 除最后一项外，每次删除后等待 200ms
        if (item.index != selectedFiles.size - 1) delay(200)
    }
}
