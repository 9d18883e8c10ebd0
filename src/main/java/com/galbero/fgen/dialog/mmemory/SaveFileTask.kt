/*
 * Saves under the name typed by the user, choosing INT: when the current disk lies under
 * /data/UserData and USB: otherwise.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.mmemory.getFolderPath
import com.galbero.fgen.data.save
import com.galbero.fgen.dialog.mmemory.StoreDialog.Companion.channelID

import java.io.File

/**
 * 将文件保存到指定盘符
 *
 * isSaveSeq: 是否保存sequence还是保存为Arbit
 * machineValue 保存文件名字
 */
internal class SaveFileTask(
	private val dialog: StoreDialog,
	private val isSaveSeq: Boolean,
	private val machineValue: String
) {
	suspend fun run() {
		if (dialog.diskParam.path.startsWith("/data/UserData")) {
			// Sequences go out as a store command built from the folder path, a separator and the
			// name plus .seq; arbitrary files are left to dialog.saveArbFile on either disk.
			if (isSaveSeq) {
				SocketClient.save(
					":MMEM:STOR:DATA $channelID,INT:" + dialog.diskParam.getFolderPath("/data/UserData"
					) + "${File.separator}$machineValue.seq"
				)
			} else {
				dialog.saveArbFile(machineValue)
			}
		} else {
			if (isSaveSeq) {
				SocketClient.save(":MMEM:STOR:DATA $channelID,USB:" + dialog.diskParam.getFolderPath(dialog.uPath) + "${File.separator}$machineValue.seq")
			} else {
				dialog.saveArbFile(machineValue)
			}
		}
	}
}
