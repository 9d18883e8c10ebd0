/*
 * Places a composable after amplSwitch on the same row, with an itemSpace gap from the switch's
 * end and its top aligned with the switch's top.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("CheckResult")
internal class SeqContentConstraintSet2_11(
    private val amplSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(amplSwitch.end, itemSpace)
            // The tops are aligned rather than centred, so a taller composable extends downward
            // past the switch.
            top.linkTo(amplSwitch.top)
        }
    }
}
