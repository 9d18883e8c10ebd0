/*
 * Places a widget after the start-or-center frequency switch and fills the rest of that row. It
 * follows the same pattern as the end-or-span switch constraint.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** 起始频率或中心频率开关所在行的后续布局。 */
internal class StartOrCenterFreqSwitchTrailingConstraint(
    private val startOrCenterFreqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startOrCenterFreqSwitch.end, itemSpace)
            end.linkTo(parent.end)
            // The width is the space from the switch's end plus itemSpace to the parent's end, so
            // it shrinks as the switch grows.
            width = Dimension.fillToConstraints
            top.linkTo(startOrCenterFreqSwitch.top)
            bottom.linkTo(startOrCenterFreqSwitch.bottom)
            // Top and bottom are both pinned to the switch, so fillToConstraints makes the
            // widget's height equal to the switch's height.
            height = Dimension.fillToConstraints
        }
    }
}
