package com.galbero.afg.menu.channel

import com.galbero.fgen.dialog.mmemory.ImportType
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.waveform.BuiltInDialog
import com.galbero.fgen.dialog.waveform.SelectWaveTipDialog
import com.galbero.fgen.util.PopupWindowManager

/**
 * Choice of the continuous arbitrary waveform from the waveform diagram: a built-in waveform
 * (BuiltInDialog takes the channel's index in the wrapper list) or a stored file (StoreDialog
 * takes the channel ID), as the sequence listeners in fgen/dialog/waveform do.
 */
class SelectWaveClickListener(private val channelId: Int) : SelectWaveTipDialog.OnSelectWaveClickListener {

    override fun onBuiltInClick() {
        PopupWindowManager.show(BuiltInDialog::class.java, channelId - 1, -1, 0f, isArb = true)
    }

    override fun onStoredClick() {
        PopupWindowManager.show(StoreDialog::class.java, ImportType.CONT_ARB, channelId)
    }
}
