/*
 * Constraint block that stacks a composable below the given delay title. It aligns with the
 * title's start edge and leaves a 5 dp vertical gap.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BurstInfiniteBelowDelayTitle(
    private val delayTitle: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(delayTitle.start)
            top.linkTo(delayTitle.bottom, margin = 5.dp)
        }
    }
}
