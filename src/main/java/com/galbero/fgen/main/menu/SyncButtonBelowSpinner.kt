package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors an element below [polaritySpinner] with a gap, left-aligned with
 * [syncButton].
 */
private class SyncButtonBelowSpinner(
    private val syncButton: ConstrainedLayoutReference,
    private val polaritySpinner: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    /**
     * Horizontal and vertical anchors come from different references, so moving the sync button
     * shifts this element sideways but not down.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Sit just below the polarity spinner, left-aligned with the sync button.
        constrain.start.linkTo(syncButton.start)
        constrain.top.linkTo(polaritySpinner.bottom, margin = 10.dp)
    }
}
