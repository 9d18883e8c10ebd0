/*
 * Starts a composable at the parent's start edge and places its top itemSpace below
 * startFreqSwitch's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentBelowStartFreqSwitchConstraint(
    private val startFreqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        // Only the top is linked vertically, so the composable's own height decides how far down
        // it reaches.
        scope.top.linkTo(startFreqSwitch.bottom, itemSpace)
    }
}
