package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Aligns the right edge of an element with the right edge of
 * [syncModeTitle] and centers it vertically on [trigOutButton].
 */
private class TrigOutButtonEndToSyncModeTitle(
    private val syncModeTitle: ConstrainedLayoutReference,
    private val trigOutButton: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    /**
     * Right edges line up with no margin, so the element's right edge tracks the title while its
     * vertical center tracks the button.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Right edge to the title's right edge.
        constrain.end.linkTo(syncModeTitle.end)
        // Center vertically on the button.
        constrain.top.linkTo(trigOutButton.top)
        constrain.bottom.linkTo(trigOutButton.bottom)
    }
}
