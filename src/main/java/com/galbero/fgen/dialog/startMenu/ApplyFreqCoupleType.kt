/*
 * Stores the chosen mapping value as the frequency coupling type.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.data.Mapping

suspend fun applyFreqCoupleType(dialog: CouplingAndTrackDialog, mapping: Mapping) {
    dialog.coupleParam?.freqCoupleType?.setValue(mapping.value)
}
