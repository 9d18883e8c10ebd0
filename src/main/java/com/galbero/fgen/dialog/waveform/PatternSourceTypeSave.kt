/*
 * Stores the chosen mapping's value as the sequence's pattern source type setting.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.data.Mapping
import com.galbero.fgen.data.seq.SequenceParam

fun savePatternSourceType(sequenceParam: SequenceParam, mapping: Mapping) {
    sequenceParam.patternSourceType.save(mapping.value)
}
