/*
 * Saves the mapping's value as the phase-coupling type, doing nothing while coupleParam is null.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.data.Mapping

internal fun CouplingDialog.savePhaseCoupleType(mapping: Mapping){
    coupleParam?.phaseCoupleType?.save(mapping.value)
}
