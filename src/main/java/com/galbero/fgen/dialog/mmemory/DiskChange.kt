/*
 * Switches the dialog to a chosen disk. It sets the disk-selection type, derives the directory
 * prefix and applies it with changeCdir. After a pause it refreshes the disk list on the main
 * thread.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.save
import com.galbero.fgen.data.mmemory.DiskParam
import com.galbero.fgen.data.mmemory.USB_PATH
import com.galbero.fgen.data.mmemory.getFolderPath
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun StoreDialog.diskChange(diskList: List<DiskParam>) {
    type = Type.SELECT_DISK

    val cdir = when {
        diskParam.path.startsWith("/data/UserData") -> {
            "INT:${diskParam.getFolderPath("/data/UserData")}${File.separator}"
        }
        else -> {
            // uPath is set before the USB command and the split below, so later code building USB:
            // paths uses this disk.
            uPath = diskParam.path
            SocketClient.save("MMEM:USB ${diskParam.path}${File.separator}")
            delay(500)
            when {
                // Because uPath now equals the path, splitting by it yields two empty parts for
                // any non-empty path, so this branch is taken.
                diskParam.path.split(uPath).size > 1 -> {
                    "USB:${diskParam.getFolderPath(uPath)}${File.separator}"
                }
                diskParam.path.split(USB_PATH).size > 2 -> {
                    val split = diskParam.path.split(USB_PATH)
                    "USB:${split[1]}${File.separator}"
                }
                else -> {
                    ""
                }
            }
        }
    }
    changeCdir(cdir)

    delay(1000)
    // Only updateDiskList runs on the main dispatcher; the rest of the function runs in the
    // caller's context.
    withContext(Dispatchers.Main) { updateDiskList(diskList) }
}
