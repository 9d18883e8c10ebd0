package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors an element below [trigOutButton] with a gap, spanning the
 * container's width.
 */
private class TrigOutButtonFullWidth(
    private val trigOutButton: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    /**
     * Linking both parent edges centers the element horizontally. The 7.dp gap starts at the trig
     * out button's bottom edge.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Full width below the trig out button.
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(trigOutButton.bottom, margin = 7.dp)
    }
}
