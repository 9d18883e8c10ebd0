/*
 * Saves the mapping's value as the amplitude-coupling type, doing nothing while coupleParam is
 * null.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.data.Mapping

internal fun CouplingDialog.saveAmplCoupleType(mapping: Mapping){
    coupleParam?.amplCoupleType?.save(mapping.value)
}
