/*
 * Copies the dialog's data text into the sequence's pattern data only when the source type is
 * API_SOURCE_PATTERN; empty text leaves the stored data unchanged.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.cil.TAPIAdvancePatternSourceEnum
import com.galbero.fgen.data.seq.SequenceParam

fun setPatternData(sequenceParam: SequenceParam, dialog: PatternSettingsDialog) {
    if (sequenceParam.patternSourceType.value == TAPIAdvancePatternSourceEnum.API_SOURCE_PATTERN.value1) {
        val dataText = dialog.getDataText()
        if (dataText.isNotEmpty())
            sequenceParam.patternData.setValue(dataText)
    }
}
