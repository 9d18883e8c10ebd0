/*
 * Saves the mapping's value as the frequency-coupling type, doing nothing while coupleParam is
 * null.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.data.Mapping

internal fun CouplingDialog.saveFreqCoupleType(mapping: Mapping){
    coupleParam?.freqCoupleType?.save(mapping.value)
}
