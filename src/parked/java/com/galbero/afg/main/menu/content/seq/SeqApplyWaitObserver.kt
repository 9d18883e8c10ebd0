/*
 * Mirrors a boolean onto the SeqApplyWaitLoading popup: true shows it through PopupWindowManager
 * with an extra true flag, and false dismisses it.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.lifecycle.Observer
import com.galbero.afg.dialog.SeqApplyWaitLoading
import com.galbero.afg.util.PopupWindowManager

class SeqApplyWaitObserver : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            PopupWindowManager.show(SeqApplyWaitLoading::class.java, true)
        } else {
            PopupWindowManager.dismiss(SeqApplyWaitLoading::class.java)
        }
    }
}
