/*
 * Flips the stored 8B10B pattern enable flag and saves the inverted value.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.data.seq.SequenceParam

fun togglePattern8B10BEnable(sequenceParam: SequenceParam) {
    sequenceParam.pattern8B10BEnable.save(!sequenceParam.pattern8B10BEnable.value)
}
