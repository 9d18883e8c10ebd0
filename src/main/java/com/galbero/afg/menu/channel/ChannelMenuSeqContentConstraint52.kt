/*
 * Two constraint lambdas: one stacks a composable under the amplitude edit, start-aligned and 16
 * dp below it; the other places it before the offset edit and top-aligns it with the amplitude
 * edit.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ChannelMenuSeqContentConstraint52(private val amplEdit: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(amplEdit.start)
        scope.top.linkTo(amplEdit.bottom, margin = 16.dp)
    }
}

/**
 * Same links as ChannelMenuSeqContentConstraint51, but public, with the lambda parameter named
 * constrain.
 */
class ChannelMenuSeqContentConstraint52_2(
    private val offsetEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(offsetEdit.start, margin = itemSpace)
        constrain.top.linkTo(amplEdit.top)
    }
}
