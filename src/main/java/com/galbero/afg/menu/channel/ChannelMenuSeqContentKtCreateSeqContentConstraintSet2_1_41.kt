/*
 * Places an item to the right of startFreqSwitch with an itemSpace gap, then stretches it to the
 * parent's end and from the parent's top down to the switch's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelMenuSeqContentKtCreateSeqContentConstraintSet2_1_41(
    private val startFreqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        //高宽尽可能充满父布局
        scope.run {
            start.linkTo(startFreqSwitch.end, itemSpace)
            end.linkTo(parent.end)
            // fillToConstraints sizes the item to the gap between its start and end anchors, not
            // to its content.
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            bottom.linkTo(startFreqSwitch.bottom)
            // Height works the same way, spanning from the parent's top to the switch's bottom.
            height = Dimension.fillToConstraints
        }
    }
}
