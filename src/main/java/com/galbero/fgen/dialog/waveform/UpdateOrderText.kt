/*
 * Sets the dialog's order text; skipped when mBinding is null.
 */
package com.galbero.fgen.dialog.waveform


fun updateOrderText(dialog: PatternSettingsDialog, text: String) {
    dialog.mBinding?.order?.text = text
}
