/*
 * Sizes a composable to span from itemSpace past triggerDelaySwitch's end to the parent's end, and
 * from the parent's top to triggerDelaySwitch's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelSeqConstraint26(
    val triggerDelaySwitch: ConstrainedLayoutReference,
    val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(triggerDelaySwitch.end, itemSpace)
            end.linkTo(parent.end)

            // Both dimensions use fillToConstraints, so the composable stretches to fill its
            // links. For example, a switch ending at 100dp with itemSpace 8dp in a 300dp parent
            // gives a width of 192dp.
            width = Dimension.fillToConstraints

            top.linkTo(parent.top)
            bottom.linkTo(triggerDelaySwitch.bottom)

            height = Dimension.fillToConstraints
        }
    }
}
