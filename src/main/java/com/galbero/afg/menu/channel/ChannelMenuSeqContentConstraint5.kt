/*
 * Places a composable just after the filter spinner, itemSpace away, and links its top and bottom
 * to the spinner's so it is centered vertically on that row.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentConstraint5(
    private val filterSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(filterSpinner.end, margin = itemSpace)
        scope.top.linkTo(filterSpinner.top)
        scope.bottom.linkTo(filterSpinner.bottom)
    }
}
