/*
 * Places a composable directly below the source type spinner, itemSpace under it, with start edges
 * aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuBurstNCycleConstrainSourceTypeBelow(
    private val sourceTypeSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(sourceTypeSpinner.start)
        // The gap applies only vertically; the start link has no margin, so both items share one
        // start edge.
        scope.top.linkTo(sourceTypeSpinner.bottom, itemSpace)
    }
}
