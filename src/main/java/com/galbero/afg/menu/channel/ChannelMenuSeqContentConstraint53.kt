/*
 * Two constraint lambdas: the first places a composable before the amplitude format spinner,
 * itemSpace away, and centers it vertically by linking both top and bottom; the second stacks one
 * under the amplitude edit, start-aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentConstraint53(
    private val amplFormatSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(amplFormatSpinner.start, margin = itemSpace)
        scope.top.linkTo(amplFormatSpinner.top)
        scope.bottom.linkTo(amplFormatSpinner.bottom)
    }
}

/**
 * Unlike ChannelMenuSeqContentConstraint52, the vertical gap comes from itemSpace rather than a
 * fixed 16 dp.
 */
class ChannelMenuSeqContentConstraint53_2(
    private val amplEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(amplEdit.start)
        constrain.top.linkTo(amplEdit.bottom, margin = itemSpace)
    }
}
