/*
 * Resets the dialog's pattern data, then recomputes whether its apply button is enabled.
 */
package com.galbero.fgen.dialog.waveform

fun resetPatternData(dialog: PatternSettingsDialog, patternData: String) {
    dialog.resetPatternData(patternData)
    dialog.setApplyBtnEnable(dialog.isApplyEnable())
}
