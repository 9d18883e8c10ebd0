/*
 * Function object whose invoke applies start, end, top and bottom links inside the given
 * ConstrainScope, so an instance can serve as a constraint block.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Placed itemSpace after the ampl switch, spanning to the parent's end.
 */
private class ContNoiseAmplSwitchLayout(val amplSwitch: ConstrainedLayoutReference,
                                  val itemSpace: Dp): (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            start.linkTo(amplSwitch.end, margin = itemSpace)
            end.linkTo(parent.end)

            top.linkTo(parent.top)
            // Bottom follows amplSwitch rather than the parent, so the element's height ends at
            // the switch's bottom.
            bottom.linkTo(amplSwitch.bottom)
        }
    }
}
