/*
 * Places a composable to the left of the idle level spinner, with its end 5 dp before the
 * spinner's start. Its top and bottom link to the spinner's top and bottom, centring it vertically
 * on the spinner.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IdleLevelSpinnerStartTopBottom(private val idleLevelSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(idleLevelSpinner.start, margin = 5.dp)
        scope.top.linkTo(idleLevelSpinner.top)
        scope.bottom.linkTo(idleLevelSpinner.bottom)
    }
}
