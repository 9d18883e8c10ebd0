/*
 * Shows a baud rate pair as text in the dialog's baud rate field.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.util.pairToStringThree

fun updateBaudRateText(dialog: PatternSettingsDialog, baudRate: Pair<String, String>) {
    dialog.mBinding?.baudRateEdit?.setText(baudRate.pairToStringThree())
}
