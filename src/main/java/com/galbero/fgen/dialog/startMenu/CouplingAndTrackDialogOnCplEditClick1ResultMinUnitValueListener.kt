/*
 * Parses edited text as a coupling offset and stores it in the given property, replacing
 * out-of-range values with the dialog's limit value.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.fgen.data.base.Property

internal class CouplingAndTrackDialogOnCplEditClick1ResultMinUnitValueListener(
    private val text: String,
    private val dialog: CouplingAndTrackDialog,
    private val titleResId: Int,
    private val coupleOffset: Property<Double>?
) {
    operator fun invoke() {
        // Group separators are stripped before parsing
        val value = text.replace(",", "").toDoubleOrNull()
        // Unparseable text, such as "" or "1.2.3", leaves the offset unchanged, while "1,000"
        // parses as 1000.0.
        if (value != null) {
            if (!dialog.isWithinOffsetRange(titleResId, value)) {
                // The limit comes from the dialog and is keyed by the same title resource used for
                // the range check.
                coupleOffset?.setValue(dialog.getLimitOffset(titleResId, value))
            } else {
                coupleOffset?.setValue(value)
            }
        }
    }
}
