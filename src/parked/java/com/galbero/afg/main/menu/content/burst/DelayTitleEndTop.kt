/*
 * Puts a composable 5 dp to the right of the delay title's end edge with their top edges aligned,
 * so the two read as one row.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DelayTitleEndTop(private val delayTitle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(delayTitle.end, margin = 5.dp)
        scope.top.linkTo(delayTitle.top)
    }
}
