/*
 * Stacks an element below delayTitle, start-aligned with it, with itemSpace between delayTitle's
 * bottom and this element's top.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * start.linkTo(delayTitle.start)
 * top.linkTo(delayTitle.bottom, itemSpace)
 */
internal class BurstNCycleConstraintSet2Lambda3(
    private val delayTitle: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            start.linkTo(delayTitle.start)
                // Only the top is linked vertically, so the element keeps its measured height
                // instead of stretching.
                top.linkTo(delayTitle.bottom, itemSpace)
            }
    }

}
