/*
 * Puts a composable itemSpace past amplSwitch's end and aligns its top with amplSwitch's top.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentAmplSwitchStartConstraint(
    private val amplSwitch : ConstrainedLayoutReference,
    private val itemSpace : Dp
) : (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(amplSwitch.end, itemSpace)
        // Only the top is linked, so the composable keeps its own height measured down from the
        // switch's top.
        scope.top.linkTo(amplSwitch.top)
    }
}
