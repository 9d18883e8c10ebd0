/*
 * Stretches a composable over the area to the right of baudRateSwitch, horizontally from itemSpace
 * past the switch's end to the parent's end and vertically from the parent's top to the switch's
 * bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SeqContentBaudRateSwitchFillConstraint(
    private val baudRateSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(baudRateSwitch.end, itemSpace)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints makes the width span exactly between the start and end links instead
        // of centering the composable at its own width.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(baudRateSwitch.bottom)
        // The height likewise fills from the parent's top to the switch's bottom, so it follows
        // the switch's bottom edge.
        scope.height = Dimension.fillToConstraints
    }
}
