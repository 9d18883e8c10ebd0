package com.galbero.afg.menu.channel

import com.galbero.fgen.dialog.mmemory.ImportType
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.waveform.BuiltInDialog
import com.galbero.fgen.dialog.waveform.SelectWaveTipDialog
import com.galbero.fgen.util.PopupWindowManager

/**
 * Choice of the advanced-sequence ARB waveform from its diagram: a built-in waveform
 * (BuiltInDialog's advanced-arb branch, channel index) or a stored file (ImportType.ADV_ARB,
 * channel ID).
 */
class ArbWaveformSelectListener(private val channelId: Int) : SelectWaveTipDialog.OnSelectWaveClickListener {

    override fun onBuiltInClick() {
        PopupWindowManager.show(BuiltInDialog::class.java, channelId - 1, -1, 0f, isAdvArb = true)
    }

    override fun onStoredClick() {
        PopupWindowManager.show(StoreDialog::class.java, ImportType.ADV_ARB, channelId)
    }
}
