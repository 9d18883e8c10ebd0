/*
 * Sizes an element to the free space beside triggerDelaySwitch, with both dimensions set by
 * fillToConstraints instead of content size.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainAfterTriggerDelaySwitch(private val triggerDelaySwitch: ConstrainedLayoutReference,
                                                private val itemSpace: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(triggerDelaySwitch.end, margin = itemSpace)
            // Horizontal span runs from itemSpace after the switch up to the parent's end.
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            // The vertical span ends at the switch's bottom, keeping the two flush.
            bottom.linkTo(triggerDelaySwitch.bottom)
            height = Dimension.fillToConstraints
        }
    }
}
