/*
 * Flips the stored 4B5B pattern enable flag and saves the inverted value.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.data.seq.SequenceParam

fun togglePattern4B5BEnable(sequenceParam: SequenceParam) {
    sequenceParam.pattern4B5BEnable.save(!sequenceParam.pattern4B5BEnable.value)
}
