/*
 * Places an item itemSpace to the right of baudRateSwitch and stretches it across the remaining
 * width to the parent's end, and from the parent's top down to the switch's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelMenuSeqContentKtCreateSeqContentConstraintSet2_1_48(
    private val baudRateSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(baudRateSwitch.end, itemSpace)
            end.linkTo(parent.end)
            // fillToConstraints makes the width equal to the space between both horizontal
            // anchors, not the content width.
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            bottom.linkTo(baudRateSwitch.bottom)
            // The height likewise spans the parent's top to the switch's bottom.
            height = Dimension.fillToConstraints
        }
    }
}
