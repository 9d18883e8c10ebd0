/*
 * Places an element after cyclesSpinner's end edge, separated by itemSpace, with the two top edges
 * aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *    start.linkTo(cyclesSpinner.end,itemSpace)
 *    top.linkTo(cyclesSpinner.top)
 */
internal class BurstNCycleConstraintSet2Lambda5(
    private val cyclesSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            start.linkTo(cyclesSpinner.end, itemSpace)
            // There is no bottom link, so unlike BurstNCycleConstraintSet2Lambda6 this element is
            // top-aligned with the spinner rather than vertically centered on it.
            top.linkTo(cyclesSpinner.top)
        }
    }

}
