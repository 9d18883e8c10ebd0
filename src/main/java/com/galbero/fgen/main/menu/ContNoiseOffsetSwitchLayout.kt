/*
 * Constraint block that places an element itemSpace after offsetSwitch and lets it extend to the
 * parent's end.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ContNoiseOffsetSwitchLayout(val offsetSwitch: ConstrainedLayoutReference,
                                           val itemSpace: Dp): (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            start.linkTo(offsetSwitch.end, margin = itemSpace)
            end.linkTo(parent.end)

            // Top and bottom both follow offsetSwitch, so the element lines up vertically with the
            // switch.
            top.linkTo(offsetSwitch.top)
            bottom.linkTo(offsetSwitch.bottom)
        }
    }
}
