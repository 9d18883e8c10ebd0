/*
 * Stacks an element under cyclesSpinner, start-aligned with it, with the caller-supplied itemSpace
 * as the vertical gap.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *   start.linkTo(cyclesSpinner.start)
 *   top.linkTo(cyclesSpinner.bottom, itemSpace)
 */
internal class BurstNCycleConstraintSet2Lambda13(
    private val cyclesSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            start.linkTo(cyclesSpinner.start)
            // itemSpace is a margin, so with itemSpace = 8.dp the top edge lands 8 dp below the
            // spinner's bottom.
            top.linkTo(cyclesSpinner.bottom, itemSpace)
        }
    }

}
