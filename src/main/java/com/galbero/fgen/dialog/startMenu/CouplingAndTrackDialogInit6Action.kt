/*
 * Copies the mapping's value into the dialog's amplitude coupling type, doing nothing when any
 * link is null.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.data.Mapping

internal class CouplingAndTrackDialogInit6Action(
    private val dialog: CouplingAndTrackDialog,
    private val mapping: Mapping
) {
    operator fun invoke() {
        dialog.coupleParam?.amplCoupleType?.setValue(mapping.value)
    }
}
