/*
 * Positions one composable beside the amplitude switch; invoke adds the links to whichever
 * ConstrainScope it is given.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item after the amplitude switch, top-aligned with it
 */
internal class SeqContentConstraintSet27(
        private val amplSwitch: ConstrainedLayoutReference,
        private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            start.linkTo(amplSwitch.end, margin = itemSpace)
            // With only the top linked, items of a different height share the switch's top, not
            // its centre.
            top.linkTo(amplSwitch.top)
        }
    }
}
