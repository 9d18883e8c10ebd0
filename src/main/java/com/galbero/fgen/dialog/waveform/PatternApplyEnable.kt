/*
 * Sets the sequence's pattern apply value to true through setValue.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.data.seq.SequenceParam

fun enablePatternApply(sequenceParam: SequenceParam) {
    sequenceParam.patternApply.setValue(true, false, true)
}
