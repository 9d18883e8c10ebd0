/*
 * Places a composable on the end side of the cycles spinner, itemSpace after it, with top edges
 * aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuBurstNCycleConstrainCyclesSpinnerStart(
    private val cyclesSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(cyclesSpinner.end, itemSpace)
        // Only the top is linked, so a taller item extends downward past the spinner instead of
        // centering on it.
        scope.top.linkTo(cyclesSpinner.top)
    }
}
