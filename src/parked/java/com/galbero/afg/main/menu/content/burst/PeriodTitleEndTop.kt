/*
 * Puts a composable 5 dp to the right of the period title's end edge, with its top aligned to the
 * title's top.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PeriodTitleEndTop(private val periodTitle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(periodTitle.end, margin = 5.dp)
        scope.top.linkTo(periodTitle.top)
    }
}
