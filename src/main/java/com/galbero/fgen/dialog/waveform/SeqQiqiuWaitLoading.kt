/*
 * Top-level helpers that show and dismiss the SeqApplyWaitLoading popup through
 * PopupWindowManager, which identifies the popup by its class.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.dialog.SeqApplyWaitLoading
import com.galbero.fgen.util.PopupWindowManager

/**
 * Show waiting loading
 */
fun showSeqApplyWaitLoading() {
    PopupWindowManager.show(SeqApplyWaitLoading::class.java)
}

/**
 * Dismiss waiting loading
 */
fun dismissSeqApplyWaitLoading(){
    PopupWindowManager.dismiss(SeqApplyWaitLoading::class.java)
}
