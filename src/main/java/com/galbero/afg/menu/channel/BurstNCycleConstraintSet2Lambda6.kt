/*
 * Places an element before cyclesSpinner, with its end edge itemSpace ahead of the spinner's
 * start, and centers it vertically on the spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *    end.linkTo(cyclesSpinner.start,itemSpace)
 *    top.linkTo(cyclesSpinner.top)
 *    bottom.linkTo(cyclesSpinner.bottom)
 */
internal class BurstNCycleConstraintSet2Lambda6(
    private val cyclesSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // A margin on an end link pushes toward the start, so a larger itemSpace moves this
            // element further away from the spinner.
            end.linkTo(cyclesSpinner.start, itemSpace)
            // Linking the top and bottom to the spinner's own top and bottom centers this element
            // vertically on the spinner.
            top.linkTo(cyclesSpinner.top)
            bottom.linkTo(cyclesSpinner.bottom)
        }
    }

}
