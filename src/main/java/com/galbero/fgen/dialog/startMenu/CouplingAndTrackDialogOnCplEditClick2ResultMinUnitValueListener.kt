/*
 * Parses edited text as a coupling ratio and stores it in the given property, replacing
 * out-of-range values with the dialog's limit value.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.fgen.data.base.Property

internal class CouplingAndTrackDialogOnCplEditClick2ResultMinUnitValueListener(
    private val text: String,
    private val dialog: CouplingAndTrackDialog,
    private val titleResId: Int,
    private val coupleRatio: Property<Double>?
) {
    operator fun invoke() {
        // Group separators are stripped before parsing
        val value = text.replace(",", "").toDoubleOrNull()
        // Unparseable text, such as "" or "abc", leaves the ratio unchanged, while "2,500" parses
        // as 2500.0.
        if (value != null) {
            if (!dialog.isWithinRatioRange(titleResId, value)) {
                // The limit comes from the dialog and is keyed by the same title resource used for
                // the range check.
                coupleRatio?.setValue(dialog.getLimitRatio(titleResId, value))
            } else {
                coupleRatio?.setValue(value)
            }
        }
    }
}
