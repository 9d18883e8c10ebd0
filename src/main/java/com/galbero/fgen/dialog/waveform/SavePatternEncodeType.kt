/*
 * Stores the mapping's value into the sequence's pattern encode type via save.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.data.Mapping
import com.galbero.fgen.data.seq.SequenceParam

fun savePatternEncodeType(sequenceParam: SequenceParam, mapping: Mapping) {
    sequenceParam.patternEncodeType.save(mapping.value)
}
