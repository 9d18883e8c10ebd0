/*
 * Hands the file name typed on the keyboard to SaveFileTask on the dialog's IO scope, then hides
 * the input method without waiting for the save.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.dialog.keyboard.CeBoardListener

import kotlinx.coroutines.launch

/**
 * 文件名字Edit监听
 */
class MachineValueListener(
	private val dialog: StoreDialog,
	private val isSaveSeq: Boolean
) : CeBoardListener {
	override fun resultMinUnitValueListener(machineValue: String) {
		dialog.scopeIO.launch {
			//保存文件到指定盘符
			SaveFileTask(dialog, isSaveSeq, machineValue).run()
		}
		dialog.imeDismiss()
	}
}
