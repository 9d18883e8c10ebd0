/*
 * Takes the value typed on the input board, starts storeMachineValue on the dialog's IO scope, and
 * closes the input popup without waiting for the save.
 */
package com.galbero.afg.dialog.mmemory

import com.galbero.afg.dialog.keyboard.CeBoardListener
import kotlinx.coroutines.launch

/**
 * 最小单位值输入事件的监听。
 */
class MachineValueListener(private val dialog: StoreDialog) : CeBoardListener {

    override fun resultMinUnitValueListener(machineValue: String) {
        // 根据当前路径是本地还是外存设置，生成相应的保存路径。
        dialog.scopeIO.launch {
            dialog.storeMachineValue(machineValue)
        }
        // 关闭IME输入弹窗。
        dialog.imeDismiss()
    }

}
