/*
 * Places a composable directly below the delay title, itemSpace under it, with start edges
 * aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuBurstNCycleConstrainDelayTitleTop(
    private val delayTitle: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(delayTitle.start)
        // The margin is set only on this vertical link, so the start edges line up exactly.
        scope.top.linkTo(delayTitle.bottom, itemSpace)
    }
}
