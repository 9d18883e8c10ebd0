package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors an element to the left of [polaritySpinner] with a small gap.
 */
private class PolaritySpinnerAnchors(
    private val polaritySpinner: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    /**
     * Top and bottom both tie to the spinner, so the element centers on it. Removing the bottom
     * link pins it to the spinner's top.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Sit just left of the spinner, vertically centered on it.
        constrain.end.linkTo(polaritySpinner.start, margin = 5.dp)
        constrain.top.linkTo(polaritySpinner.top)
        constrain.bottom.linkTo(polaritySpinner.bottom)
    }
}
