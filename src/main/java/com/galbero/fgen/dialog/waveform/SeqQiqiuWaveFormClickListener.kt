/*
 * Handles the two waveform source choices for one step: the built-in choice opens BuiltInDialog
 * and the stored choice opens StoreDialog in ImportType.SEQ_ARB mode.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.dialog.mmemory.ImportType
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.util.PopupWindowManager

/**
 * Wave form click listener
 */
class SeqQiqiuWaveFormClickListener(private val item: Int, private val index: Int) : SelectWaveTipDialog.OnSelectWaveClickListener {

    override fun onBuiltInClick() {
        PopupWindowManager.show(BuiltInDialog::class.java, item, index, 0f, false)
    }

    override fun onStoredClick() {
        // StoreDialog receives item + 1, so channel item 0 is passed as 1, while index is passed
        // unchanged.
        PopupWindowManager.show(StoreDialog::class.java, ImportType.SEQ_ARB, item + 1, index)
    }

}
