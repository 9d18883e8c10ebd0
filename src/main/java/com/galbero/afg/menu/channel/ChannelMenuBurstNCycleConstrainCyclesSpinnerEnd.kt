/*
 * Places a composable on the start side of the cycles spinner, itemSpace before it, vertically
 * centered on the spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuBurstNCycleConstrainCyclesSpinnerEnd(
    private val cyclesSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(cyclesSpinner.start, itemSpace)
        scope.top.linkTo(cyclesSpinner.top)
        // Linking both top and bottom to the spinner's edges centers this item vertically on it
        // when their heights differ.
        scope.bottom.linkTo(cyclesSpinner.bottom)
    }
}
