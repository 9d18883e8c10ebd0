/*
 * Shows the SourceModeTypeLoading popup while the wait flag is true and dismisses it when the flag
 * is false.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.Observer

import com.galbero.afg.dialog.SourceModeTypeLoading
import com.galbero.afg.util.PopupWindowManager

class ModeTypeWaitObserver : Observer<Boolean> {
    override fun onChanged(waitState: Boolean) {
        if (waitState) {
            // The isShowing checks keep repeated true or false values from opening a second popup
            // or dismissing one that is not shown.
            if (!PopupWindowManager.isShowing(SourceModeTypeLoading::class.java)) {
                PopupWindowManager.show(SourceModeTypeLoading::class.java, true)
            }
        } else {
            if (PopupWindowManager.isShowing(SourceModeTypeLoading::class.java)) {
                PopupWindowManager.dismiss(SourceModeTypeLoading::class.java)
            }
        }
    }

}
