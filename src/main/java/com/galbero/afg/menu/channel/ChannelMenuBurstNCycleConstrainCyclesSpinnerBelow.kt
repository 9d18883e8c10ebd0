/*
 * Places a composable directly below the cycles spinner, itemSpace under it, with start edges
 * aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuBurstNCycleConstrainCyclesSpinnerBelow(
    private val cyclesSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(cyclesSpinner.start)
        // The gap applies only vertically; the start link has no margin, so both items share one
        // start edge.
        scope.top.linkTo(cyclesSpinner.bottom, itemSpace)
    }
}
