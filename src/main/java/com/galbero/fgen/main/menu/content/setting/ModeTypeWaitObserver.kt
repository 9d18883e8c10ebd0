/*
 * Shows the SourceModeTypeLoading popup while the observed flag is true and dismisses it when the
 * flag is false. The isShowing checks stop a repeated true from opening a second popup and a false
 * from dismissing a popup that is not shown.
 */
package com.galbero.fgen.main.menu.content.setting

import androidx.lifecycle.Observer
import com.galbero.fgen.dialog.SourceModeTypeLoading
import com.galbero.fgen.util.PopupWindowManager

class ModeTypeWaitObserver :Observer<Boolean>{
    override fun onChanged(value: Boolean) {
        if (value) {
            if (!PopupWindowManager.isShowing(SourceModeTypeLoading::class.java)) {
                PopupWindowManager.show(SourceModeTypeLoading::class.java, false)
            }
        } else {
            if (PopupWindowManager.isShowing(SourceModeTypeLoading::class.java)) {
                PopupWindowManager.dismiss(SourceModeTypeLoading::class.java)
            }
        }
    }
}
