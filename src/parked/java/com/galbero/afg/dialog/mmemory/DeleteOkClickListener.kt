/*
 * Handles the OK press by launching deleteSelected on the dialog's scopeIO, but only when
 * selectedCount is positive.
 */
package com.galbero.afg.dialog.mmemory

import com.galbero.afg.dialog.CommonDialog
import kotlinx.coroutines.launch

class DeleteOkClickListener(private val dialog: StoreDialog) : CommonDialog.OnOkClickListener {
    override fun onClick() {
        if (dialog.selectedCount <= 0) return
        dialog.scopeIO.launch{
            dialog.deleteSelected()
        }
    }
}
