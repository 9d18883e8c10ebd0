/*
 * Supplies a ConstraintLayout rule that places a widget after the end-or-span frequency switch and
 * fills the rest of that row.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** 终止频率或跨度频率开关所在行的后续布局。 */
internal class EndOrSpanFreqSwitchTrailingConstraint(
    private val endOrSpanFreqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(endOrSpanFreqSwitch.end, itemSpace)
            end.linkTo(parent.end)
            // fillToConstraints sets the width to the span from the switch's end plus itemSpace to
            // the parent's end, so a wider switch leaves a narrower widget.
            width = Dimension.fillToConstraints
            top.linkTo(endOrSpanFreqSwitch.top)
            bottom.linkTo(endOrSpanFreqSwitch.bottom)
            // Top and bottom are both pinned to the switch, so this makes the widget exactly as
            // tall as the switch.
            height = Dimension.fillToConstraints
        }
    }
}
