/*
 * Keyboard callback that renames a file on the current disk. It builds the new name from the typed
 * value, adding a suffix if one is set. It then sends an :MMEM:MOVE command through
 * SocketClient.save, from the old path to the new name in the same folder, and stores the new name
 * on the dialog.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.mmemory.getFolderPath
import com.galbero.fgen.data.save
import com.galbero.fgen.dialog.keyboard.CeBoardListener
import kotlinx.coroutines.launch
import java.io.File

class StoreDialogRenameListener(
    private val finalHaveSuffix: Boolean,
    private val finalSuffixName: String,
    private val dialog: StoreDialog,
    private val filePath: String
) : CeBoardListener {
    override fun resultMinUnitValueListener(machineValue: String) {
        var finalFilePath = machineValue
        // For example, typing "wave1" with the suffix ".csv" gives "wave1.csv"; with no suffix the
        // typed text is used as it is.
        finalFilePath = when (finalHaveSuffix) {
            true -> finalFilePath + finalSuffixName
            false -> finalFilePath
        }
        // launch returns without waiting, so imeDismiss below may run before the move is sent and
        // before renameFilePath changes.
        dialog.scopeIO.launch {
            // The source is the folder followed by filePath as given. The target is the same
            // folder, File.separator and the new name.
            if (dialog.diskParam.path.startsWith("/data/UserData")) {
                SocketClient.save(
                    ":MMEM:MOVE " + "INT:" + dialog.diskParam.getFolderPath("/data/UserData"
                    ) + filePath + "," + "INT:" + dialog.diskParam.getFolderPath("/data/UserData"
                    ) + File.separator + finalFilePath
                )
            } else {
                SocketClient.save(
                    ":MMEM:MOVE " + "USB:" + dialog.diskParam.getFolderPath(dialog.uPath
                    ) + filePath + "," + "USB:" + dialog.diskParam.getFolderPath(dialog.uPath
                    ) + File.separator + finalFilePath
                )
            }
            // This is set inside the coroutine, only after the move call returns.
            dialog.renameFilePath = finalFilePath
        }
        dialog.imeDismiss()
    }

}
