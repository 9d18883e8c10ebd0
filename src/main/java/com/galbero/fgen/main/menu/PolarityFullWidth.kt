package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors an element below [polaritySpinner] with a gap, spanning the
 * container's width.
 */
private class PolarityFullWidth(
    private val polaritySpinner: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    /**
     * Parent start and end are both linked, centering it horizontally. The 7.dp gap starts at the
     * spinner's bottom edge.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Full width below the polarity spinner.
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(polaritySpinner.bottom, margin = 7.dp)
    }
}
