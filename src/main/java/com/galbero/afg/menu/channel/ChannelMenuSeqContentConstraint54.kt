/*
 * Pins a composable to the parent's bottom-end corner, and also provides a public copy of the
 * amplitude-format-spinner placement.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal object ChannelMenuSeqContentConstraint54 : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        // The 10 dp margin lifts the composable off the parent's bottom edge, while its end has no
        // margin and touches the parent's end.
        scope.bottom.linkTo(scope.parent.bottom, margin = 10.dp)
    }
}

/**
 * Identical links to ChannelMenuSeqContentConstraint53.
 */
class ChannelMenuSeqContentConstraint54_2(
    private val amplFormatSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(amplFormatSpinner.start, margin = itemSpace)
        constrain.top.linkTo(amplFormatSpinner.top)
        constrain.bottom.linkTo(amplFormatSpinner.bottom)
    }
}
