/*
 * Saves the selected mapping's value as the sequence's 8B10B disparity setting.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.data.Mapping
import com.galbero.fgen.data.seq.SequenceParam

fun savePattern8B10BDisparity(sequenceParam: SequenceParam, mapping: Mapping) {
    sequenceParam.pattern8B10BDisparity.save(mapping.value)
}
