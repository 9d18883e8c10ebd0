package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item at the parent start, below the trigger delay switch
 */
internal class SeqContentConstraintSet26(
        private val triggerDelaySwitch: ConstrainedLayoutReference,
        private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // The start edge is pinned to the parent, so this item starts a new row at the left
            // edge.
            start.linkTo(parent.start)
            // The gap below the switch is itemSpace. With no bottom link, the item keeps its own
            // height and grows downward.
            top.linkTo(triggerDelaySwitch.bottom, margin = itemSpace)
        }
    }
}
