/*
 * Asks whether to update and, on OK, opens a SystemUpdateDialog for file over the current top
 * activity. create sets the keyboard popup window type and the confirmation text, then wires the
 * OK listener before returning this.
 */
package com.galbero.fgen.dialog

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.dialog.mmemory.SystemUpdateDialog

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SystemUpgradeConfirmationDialog constructor(val file: File) : CommonDialog() {
    fun create(): SystemUpgradeConfirmationDialog {
        mResID = R.string.que_will_update
        setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(PopViewEnum.KEYBOARD)
            .apply()
            .setOnOkClickListener(object : OnOkClickListener {
                override fun onClick() {
                    CoroutineScope(Dispatchers.IO).launch {
                        // The coroutine starts on IO but switches straight to Main, because
                        // Android views must be built and shown on the UI thread.
                        withContext(Dispatchers.Main) {
                            val systemUpdateDialog =
                                SystemUpdateDialog(file).setContext(ActivityUtils.getTopActivity())
                                    .apply()
                            systemUpdateDialog.showInCenter()
                        }
                    }
                }
            })
        return this
    }
}
