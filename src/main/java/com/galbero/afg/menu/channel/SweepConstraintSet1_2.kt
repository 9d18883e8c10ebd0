/*
 * Stretches a composable across the space right of the switch, from itemSpace past its end to the
 * parent's end, and to the switch's exact height.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SweepConstraintSet1_2(
    val startOrCenterFreqSwitch : ConstrainedLayoutReference,
    val itemSpace : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(startOrCenterFreqSwitch.end, margin = itemSpace)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints makes the width span the gap between both horizontal links; without it
        // the item keeps its own width and centres in that gap.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(startOrCenterFreqSwitch.top)
        scope.bottom.linkTo(startOrCenterFreqSwitch.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
