package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors an element to the right of [trigOutButton] and centers
 * vertically on it.
 */
private class TrigOutButtonStartAnchors(
    private val trigOutButton: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    /**
     * Mirror of TrigOutButtonEndAnchors: no end link is made, so nothing bounds the right side.
     * The button alone fixes the position.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Start: anchor left edge to the button's right, with small gap.
        constrain.start.linkTo(trigOutButton.end, margin = 5.dp)
        // Center vertically on the button.
        constrain.top.linkTo(trigOutButton.top)
        constrain.bottom.linkTo(trigOutButton.bottom)
    }
}
