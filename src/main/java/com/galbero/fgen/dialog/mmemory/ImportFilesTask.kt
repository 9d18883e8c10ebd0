/*
 * Imports every selected non-folder entry of the dialog's file list into the setting that
 * importEnum names, for channelID. The file path is prefixed INT: when the current disk lies under
 * /data/UserData, and USB: otherwise. It is then saved into the sequence or continuous data
 * source, or sent as a load command over SocketClient. For text arbitrary files, it is instead
 * posted to storeParam2 before a main-scope coroutine opens the text-file settings dialog.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.mmemory.getFolderPath
import com.galbero.fgen.data.save
import com.galbero.fgen.dialog.mmemory.StoreDialog.Companion.channelID
import com.galbero.fgen.dialog.mmemory.StoreDialog.Companion.extra
import com.galbero.fgen.dialog.mmemory.StoreDialog.Companion.importEnum
import com.galbero.fgen.util.getContDataSource
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.util.formatFilePath
import com.galbero.util.isTxtArbFile
import kotlinx.coroutines.launch

/**
 * 导入文件任务
 */
internal class ImportFilesTask(private val dialog: StoreDialog) {

	suspend fun run() {
		// Each selection is handled on its own, so several selected text files each post a path
		// and launch a settings dialog.
		for (fileParam in dialog.fileList) {
			if (!fileParam.isSelected) {
				continue
			}
			if (fileParam.type == "FOLD") {
				continue
			}
			// The disk path prefix alone decides internal versus USB addressing.
			if (dialog.diskParam.path.startsWith("/data/UserData")) {
				val intPath = "INT:" + dialog.diskParam.getFolderPath("/data/UserData") + fileParam.path
				when (importEnum) {
					ImportType.PATTERN -> {
						// Only this internal pattern path goes through formatFilePath; the USB
						// branch saves the raw path.
						getSeqDataSource(dialog.mContext).getParamWrapper(channelID)?.param?.patternFilePath?.save(
							formatFilePath(intPath)
						)
					}
					ImportType.ADV_ARB -> {
						if (fileParam.path.isTxtArbFile()) {
							// postValue delivers asynchronously, and launch does not suspend, so
							// the loop continues without waiting for the dialog to show.
							dialog.storeParam2?.filePath?.postValue(intPath)
							dialog.scopeMain.launch {
								dialog.showTxtFileSettingAndDismiss()
							}
						} else {
							getSeqDataSource(dialog.mContext).getParamWrapper(channelID)?.param?.arbWave?.save(intPath)
						}
					}
					ImportType.SEQ_ARB -> {
						if (fileParam.path.isTxtArbFile()) {
							dialog.storeParam2?.filePath?.postValue(intPath)
							dialog.scopeMain.launch {
								dialog.showTxtFileSettingWithExtraAndDismiss()
							}
						} else {
							// extra picks the entry of seqWaveListData to update; a null result
							// skips the save through the safe call.
							getSeqDataSource(dialog.mContext).getParamWrapper(channelID)?.seqWaveListData?.get(
								extra
							)?.saveWaveType(TApiBasicWaveTypeEnum.API_ARB_ARB.value1, intPath)
						}
					}
					ImportType.CONT_ARB -> {
						if (fileParam.path.isTxtArbFile()) {
							dialog.storeParam2?.filePath?.postValue(intPath)
							dialog.scopeMain.launch {
								dialog.showTxtFileSettingAndDismissLater()
							}
						} else {
							getContDataSource(dialog.mContext).getParamWrapper(channelID)?.let {
								// Stores the file as the ARB type first, then switches the
								// channel's wave type to arbitrary.
								it.saveArbType(TApiBasicWaveTypeEnum.API_ARB_ARB.value1, intPath, false)
								it.param.waveType.save(TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1)
							}
						}
					}
					else -> {
						// Other import types load the file on the instrument side; for example,
						// channelID 1 gives ":MMEM:LOAD:DATA 1," followed by the INT: path.
						SocketClient.save(":MMEM:LOAD:DATA $channelID,$intPath")
					}
				}
			} else {
				var usbPath = "USB:" + dialog.diskParam.getFolderPath(dialog.uPath) + fileParam.path
				if (usbPath.startsWith("USB://")) {
					usbPath = usbPath.replace(("USB://"), "USB:/")
				}
				when (importEnum) {
					ImportType.PATTERN -> {
						getSeqDataSource(dialog.mContext).getParamWrapper(channelID)?.param?.patternFilePath?.save(
							usbPath
						)
					}
					ImportType.ADV_ARB -> {
						if (fileParam.path.isTxtArbFile()) {
							dialog.storeParam2?.filePath?.postValue(usbPath)
							dialog.scopeMain.launch {
								dialog.showTxtFileSettingAndDismissAgain()
							}
						} else {
							getSeqDataSource(dialog.mContext).getParamWrapper(channelID)?.param?.arbWave?.save(usbPath)
						}
					}
					ImportType.SEQ_ARB -> {
						if (fileParam.path.isTxtArbFile()) {
							dialog.storeParam2?.filePath?.postValue(usbPath)
							dialog.scopeMain.launch {
								dialog.showTxtFileSettingWithExtraAndDismissAgain()
							}
						} else {
							getSeqDataSource(dialog.mContext).getParamWrapper(channelID)?.seqWaveListData?.get(
								extra
							)?.saveWaveType(TApiBasicWaveTypeEnum.API_ARB_ARB.value1, usbPath)
						}
					}
					ImportType.CONT_ARB -> {
						if (fileParam.path.isTxtArbFile()) {
							dialog.storeParam2?.filePath?.postValue(usbPath)
							dialog.scopeMain.launch {
								dialog.showTxtFileSettingAndFinish()
							}
						} else {
							getContDataSource(dialog.mContext).getParamWrapper(channelID)?.let {
								it.saveArbType(TApiBasicWaveTypeEnum.API_ARB_ARB.value1, usbPath, false)
								it.param.waveType.save(TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1)
							}
						}
					}
					else -> {
						SocketClient.save(":MMEM:LOAD:DATA $channelID,$usbPath")
					}
				}
			}
		}
	}
}
