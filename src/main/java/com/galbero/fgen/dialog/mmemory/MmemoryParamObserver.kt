/*
 * Shows a message in the license reboot dialog when the triple's third value is at least 1. The
 * text comes from the string resource id held in the first value, and the second value is not
 * read. If the dialog is already showing, only its second tip line is replaced. The work is
 * launched in the given coroutine scope.
 */
package com.galbero.fgen.dialog.mmemory

import android.content.Context
import androidx.lifecycle.Observer
import com.galbero.fgen.dialog.startMenu.LicenseRebootDialog
import com.galbero.fgen.util.PopupWindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MmemoryParamObserver(
    val context: Context,
    private val lifecycleScope: CoroutineScope
) :
    Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        // A third value below 1, such as 0, means there is nothing to report.
        if (value.third < 1) {
            return
        }
        lifecycleScope.launch {
            if (!PopupWindowManager.isShowing(LicenseRebootDialog::class.java)) {
                PopupWindowManager.show(
                    LicenseRebootDialog::class.java,
                    context.resources.getString(value.first)
                )
            } else {
                val dialog = PopupWindowManager.getDialog(LicenseRebootDialog::class.java) as LicenseRebootDialog
                dialog.setTips_2(context.resources.getString(value.first))
            }
        }
    }
}
