/*
 * Creates a folder named by the value entered on the keyboard. It shows loading, builds an MDIR
 * command with the INT: or USB: prefix and passes it to SocketClient.save. It then waits and calls
 * queryFiles to reload the listing.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.save
import com.galbero.fgen.data.mmemory.getFolderPath
import com.galbero.fgen.dialog.keyboard.CeBoardListener
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 创建新文件夹，弹出键盘后确认键被点击后的监听器实现类  */
class MinUnitValueListener (private val dialog: StoreDialog): CeBoardListener {

    override fun resultMinUnitValueListener(machineValue: String) {
        dialog.showStoreLoading()
        dialog.scopeIO.launch {
            if (dialog.diskParam.path.startsWith("/data/UserData")) {
                SocketClient.save(
                    ":MMEM:MDIR INT:${dialog.diskParam.getFolderPath("/data/UserData")}${File.separator}$machineValue"
                )
            } else {
                //带真实文件名
                SocketClient.save(
                    ":MMEM:MDIR USB:${dialog.diskParam.getFolderPath(dialog.uPath)}${File.separator}$machineValue"
                )
            }
            // queryFiles runs one second after the command is saved.
            delay(1000)
            dialog.queryFiles()
        }
        // Called right after launch without waiting, so the keyboard closes while the coroutine is
        // still running.
        dialog.imeDismiss()
    }
}
