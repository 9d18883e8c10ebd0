/*
 * Function object that applies a two-link constraint block inside the given ConstrainScope, fixing
 * horizontal position by start alone and vertical position by top alone.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Placed itemSpace below the ampl switch, aligned to its start.
 */
private class ContNoiseOffsetBelowAmpl(val amplSwitch: ConstrainedLayoutReference,
                                       val itemSpace: Dp): (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            // There is no end link, so the element keeps its own width measured from amplSwitch's
            // start.
            start.linkTo(amplSwitch.start)

            top.linkTo(amplSwitch.bottom, margin = itemSpace)
        }
    }
}
