/*
 * Switches the dialog to SELECT_DISK, builds a change-directory argument for the current disk,
 * passes it to changeCdir, waits one second, then updates the disk list on the main dispatcher.
 */
package com.galbero.afg.dialog.mmemory

import com.galbero.afg.data.SocketClient
import com.galbero.afg.data.mmemory.DiskParam
import com.galbero.afg.data.save
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun StoreDialog.selectDisk(diskList: List<DiskParam>) {
    type = Type.SELECT_DISK
    val cmd = if (diskParam.path.startsWith("/data/UserData")) {
        "INT:" + diskParam.path.split("/data/UserData")[1] + File.separator
    } else {
        uPath = diskParam.path
        SocketClient.save("MMEM:USB " + diskParam.path + File.separator)
        delay(500L)
        // Because uPath was just set to diskParam.path, the split yields two empty parts, so cmd
        // becomes USB: followed by the separator.
        if (diskParam.path.split(uPath).size > 1) {
            "USB:" + diskParam.path.split(uPath)[1] + File.separator
        } else {
            val strings = diskParam.path.split(USB_PATH)
            if (strings.size > 2) {
                "USB:" + strings[1] + File.separator
            } else {
                ""
            }
        }
    }

    changeCdir(cmd)
    delay(1000L)

    withContext(Dispatchers.Main) {
        updateDiskList(diskList)
    }
}
