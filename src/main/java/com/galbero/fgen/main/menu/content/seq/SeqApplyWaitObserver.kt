/*
 * Shows the SeqApplyWaitLoading popup when true arrives and dismisses it on false, both through
 * PopupWindowManager keyed by the dialog class.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer

import com.galbero.fgen.dialog.SeqApplyWaitLoading
import com.galbero.fgen.util.PopupWindowManager

class SeqApplyWaitObserver : Observer<Boolean> {

    override fun onChanged(isShow: Boolean) {
        if (isShow) {
            PopupWindowManager.show(SeqApplyWaitLoading::class.java, false)
        } else {
            PopupWindowManager.dismiss(SeqApplyWaitLoading::class.java)
        }
    }
}
