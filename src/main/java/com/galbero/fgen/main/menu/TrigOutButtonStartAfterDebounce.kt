package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors an element to the right of [debounceTitle] and centers
 * it vertically on [trigOutButton].
 */
private class TrigOutButtonStartAfterDebounce(
    private val debounceTitle: ConstrainedLayoutReference,
    private val trigOutButton: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    /**
     * Horizontal position follows debounceTitle's end plus 5.dp, and vertical centering follows
     * trigOutButton, so a wider title pushes this element right.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Start just after the debounce title, vertically centered on the button.
        constrain.start.linkTo(debounceTitle.end, margin = 5.dp)
        constrain.top.linkTo(trigOutButton.top)
        constrain.bottom.linkTo(trigOutButton.bottom)
    }
}
