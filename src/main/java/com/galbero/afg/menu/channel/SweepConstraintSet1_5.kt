/*
 * Places a composable below the end-or-span frequency edit, sharing its start edge. Unlike its
 * siblings, it uses a fixed 16.dp gap rather than a supplied itemSpace.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SweepConstraintSet1_5(
        private val endOrSpanFreqEdit : ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(endOrSpanFreqEdit.start)
        scope.top.linkTo(endOrSpanFreqEdit.bottom, margin = 16.dp)
    }
}
