/*
 * Stretches a composable across the space beside the period title, from itemSpace past the title's
 * end to the parent's end, matching the title's height.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelMenuBurstNCycleConstrainPeriodTitleFill(
    private val periodTitle: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(periodTitle.end, itemSpace)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints makes the width exactly the span between the two horizontal links
        // rather than the content's own width.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(periodTitle.top)
        scope.bottom.linkTo(periodTitle.bottom)
        // With top and bottom linked to the title's edges, this makes the height equal the title's
        // height.
        scope.height = Dimension.fillToConstraints
    }
}
