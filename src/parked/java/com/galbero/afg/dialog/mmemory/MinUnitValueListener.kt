/*
 * Shows loading, runs syncMachineDir with the keyboard-entered value on scopeIO, then dismisses
 * the input without waiting for that coroutine.
 */
package com.galbero.afg.dialog.mmemory

import com.galbero.afg.dialog.keyboard.CeBoardListener
import kotlinx.coroutines.launch

class MinUnitValueListener(private val dialog: StoreDialog) : CeBoardListener {
    override fun resultMinUnitValueListener(machineValue: String) {
        dialog.showStoreLoading()
        dialog.scopeIO.launch{
            dialog.syncMachineDir(machineValue)
        }
        dialog.imeDismiss()
    }
}
