/*
 * Stores the chosen mapping's value as the sequence's pattern data type.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.data.Mapping
import com.galbero.fgen.data.seq.SequenceParam

fun savePatternDataType(sequenceParam: SequenceParam, mapping: Mapping) {
    sequenceParam.patternDataType.save(mapping.value)
}
