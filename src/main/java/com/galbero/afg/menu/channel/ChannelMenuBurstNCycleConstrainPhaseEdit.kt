/*
 * Places a composable directly below the phase edit field, itemSpace under it, with start edges
 * aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuBurstNCycleConstrainPhaseEdit(
    private val phaseEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(phaseEdit.start)
        // The margin is set only on this vertical link, so the start edges line up exactly.
        scope.top.linkTo(phaseEdit.bottom, itemSpace)
    }
}
