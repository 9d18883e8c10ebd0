/*
 * Puts a composable 5 dp to the right of the given delay title and aligns their top edges, so the
 * two read as one row.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BurstInfiniteBesideDelayTitle(
    private val delayTitle: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(delayTitle.end, margin = 5.dp)
            top.linkTo(delayTitle.top)
        }
    }
}
