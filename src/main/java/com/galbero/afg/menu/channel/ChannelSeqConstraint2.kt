/*
 * Sizes a composable to fill the region between sampleSwitch and the parent's end, and from the
 * parent's top down to sampleSwitch's bottom. Its start edge sits itemSpace after sampleSwitch's
 * end.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelSeqConstraint2(
    val sampleSwitch: ConstrainedLayoutReference,
    val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(sampleSwitch.end, itemSpace)
            end.linkTo(parent.end)

            // fillToConstraints stretches the width across the gap between the start and end
            // links. Without it, the composable would keep its own width and be centred within
            // that gap.
            width = Dimension.fillToConstraints

            top.linkTo(parent.top)
            bottom.linkTo(sampleSwitch.bottom)

            height = Dimension.fillToConstraints
        }
    }
}
