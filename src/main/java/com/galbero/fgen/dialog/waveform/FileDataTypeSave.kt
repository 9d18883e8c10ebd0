/*
 * Stores the chosen mapping's value as the sequence's file data type.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.data.Mapping
import com.galbero.fgen.data.seq.SequenceParam

fun saveFileDataType(sequenceParam: SequenceParam, mapping: Mapping) {
    sequenceParam.fileDataType.save(mapping.value)
}
