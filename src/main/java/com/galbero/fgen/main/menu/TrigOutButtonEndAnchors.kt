package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors an element to the left of [trigOutButton] and centers
 * vertically on it.
 */
private class TrigOutButtonEndAnchors(
    private val trigOutButton: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    /**
     * No start link is made, so nothing limits the element on its left. The button alone fixes its
     * position.
     */
    override fun invoke(constrain: ConstrainScope) {
        // End: anchor right edge to button's left, with small gap.
        constrain.end.linkTo(trigOutButton.start, margin = 5.dp)
        // Center vertically on the button.
        constrain.top.linkTo(trigOutButton.top)
        constrain.bottom.linkTo(trigOutButton.bottom)
    }
}
