package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors an element below [syncButton] with a gap and left-aligned with it.
 */
private class SyncButtonAnchors(
    private val syncButton: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Sit just below the sync button, left-aligned with it.
        constrain.start.linkTo(syncButton.start)
        // The 10.dp gap starts at the button's bottom edge. No end or bottom link is made, so
        // start and top alone fix the position.
        constrain.top.linkTo(syncButton.bottom, margin = 10.dp)
    }
}
