/*
 * Stacks a composable under the start-or-centre frequency switch, sharing its start edge, with a
 * vertical gap of itemSpace; its end and bottom stay unconstrained, so it keeps its measured size.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SweepConstraintSet1_3(
    val startOrCenterFreqSwitch : ConstrainedLayoutReference,
    val itemSpace : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(startOrCenterFreqSwitch.start)
        scope.top.linkTo(startOrCenterFreqSwitch.bottom, margin = itemSpace)
    }
}
