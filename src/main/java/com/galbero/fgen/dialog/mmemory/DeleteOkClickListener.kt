/*
 * Deletes the dialog's selected entries in a background coroutine by building one command string
 * per entry and passing it to SocketClient.save. Folders get an RDIR command ending in the
 * separator, and files get a DEL command. The prefix is INT: when the disk path starts with
 * /data/UserData, and USB: with uPath otherwise. A pause follows every entry except the last.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.save
import com.galbero.fgen.data.mmemory.getFolderPath
import com.galbero.fgen.dialog.CommonDialog
import com.galbero.util.LogUtil
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 删除选中的文件和文件夹 */
class DeleteOkClickListener(private val dialog: StoreDialog): CommonDialog.OnOkClickListener{
    override fun onClick() {
        // With nothing selected, no coroutine is launched and no loading indicator is shown.
        if (dialog.selectedCount <= 0) return

        dialog.scopeIO.launch {
            // Reset before the loop; the loop itself never increments it.
            dialog.successCount = 0
            dialog.showStoreLoading()

            LogUtil.TimberWrapper.w("click isDeleteFinish: " + dialog.selectedFiles.size)
            // Any type other than FOLD is treated as a file, and the list index decides whether a
            // pause follows.
            dialog.selectedFiles.forEachIndexed { index, it ->
                if ("FOLD" == it.type) {
                    //删除文件夹
                    if (dialog.diskParam.path.startsWith("/data/UserData")) {
                        //带真实文件名
                        SocketClient.save(
                            ":MMEM:RDIR INT:${
                                dialog.diskParam.getFolderPath(
                                    "/data/UserData"
                                )
                            }${it.path}${File.separator}"
                        )
                        // Skipped for the last entry: with three selections, pauses follow indexes
                        // 0 and 1 only.
                        if (index != (dialog.selectedFiles.size - 1)) delay(200)
                    } else {
                        SocketClient.save(
                            ":MMEM:RDIR USB:${dialog.diskParam.getFolderPath(dialog.uPath)}${it.path}${File.separator}"
                        )
                        if (index != (dialog.selectedFiles.size - 1)) delay(120)
                    }
                } else {
                    //删除文件
                    if (dialog.diskParam.path.startsWith("/data/UserData")) {
                        //带真实文件名
                        SocketClient.save(
                            ":MMEM:DEL INT:${dialog.diskParam.getFolderPath("/data/UserData")}${it.path}"
                        )
                        if (index != (dialog.selectedFiles.size - 1)) delay(120)
                    } else {
                        SocketClient.save(
                            ":MMEM:DEL USB:${dialog.diskParam.getFolderPath(dialog.uPath)}${it.path}"
                        )
                        if (index != (dialog.selectedFiles.size - 1)) delay(200)
                    }
                }
            }
        }
    }
}
