/*
 * Opens the matching popup for each choice in the wave selection tip: built-in opens
 * BuiltInDialog, and stored opens StoreDialog with ImportType.SEQ_ARB.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.dialog.mmemory.ImportType
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.util.PopupWindowManager

class WaveFormClickListener( private val mIndex: Int, private val item: Int) : SelectWaveTipDialog.OnSelectWaveClickListener{

    override fun onBuiltInClick() {
        PopupWindowManager.show(
            BuiltInDialog::class.java,
            mIndex,
            item,
            0.0f,
            false
        )
    }

    override fun onStoredClick() {
        // StoreDialog gets mIndex plus one (mIndex 0 passes 1), while BuiltInDialog above gets
        // mIndex as it is.
        PopupWindowManager.show(
            StoreDialog::class.java,
            ImportType.SEQ_ARB,
            mIndex + 1,
            item
        )
    }
}
