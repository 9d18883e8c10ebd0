/*
 * Places a composable to the left of the cycles spinner, with its end 5 dp before the spinner's
 * start. Linking both its top and bottom to the spinner's top and bottom centres it vertically on
 * the spinner.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CyclesSpinnerStartTopBottom(private val cyclesSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(cyclesSpinner.start, margin = 5.dp)
        scope.top.linkTo(cyclesSpinner.top)
        scope.bottom.linkTo(cyclesSpinner.bottom)
    }
}
