/*
 * Reacts to an int triple by showing the license reboot dialog with the string resource named by
 * the first element, or by replacing the second tip of the dialog if it is already open. The
 * dialog work runs as a coroutine in the given scope.
 */
package com.galbero.afg.dialog.mmemory

import android.content.Context
import androidx.lifecycle.Observer
import com.galbero.afg.dialog.startMenu.LicenseRebootDialog
import com.galbero.afg.util.PopupWindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 激活Reboot弹窗
 * @property context Context
 * @property lifecycleScope CoroutineScope
 */
class MmemoryParamObserver(val context: Context, private val lifecycleScope: CoroutineScope) :
    Observer<Triple<Int, Int, Int>> {

    override fun onChanged(value: Triple<Int, Int, Int>) {
        // The third element gates the update: for example (id, x, 0) or any negative third value
        // does nothing.
        if (value.third < 1) {
            return
        }
        lifecycleScope.launch {
            // Only one such dialog is kept, so an open dialog is reused instead of stacking
            // another.
            if (PopupWindowManager.isShowing(LicenseRebootDialog::class.java).not()) {
                PopupWindowManager.show(
                    LicenseRebootDialog::class.java,
                    context.resources.getString(value.first)
                )
            } else {
                (PopupWindowManager.getDialog(LicenseRebootDialog::class.java) as LicenseRebootDialog)
                    .setTips_2(context.resources.getString(value.first))
            }
        }
    }

}
