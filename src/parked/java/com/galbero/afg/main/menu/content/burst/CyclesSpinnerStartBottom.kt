/*
 * Aligns a composable's start edge with the cycles spinner's start and sets its top 10 dp below
 * the spinner's bottom, stacking it beneath the spinner.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CyclesSpinnerStartBottom(private val cyclesSpinner: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(cyclesSpinner.start)
        scope.top.linkTo(cyclesSpinner.bottom, margin = 10.dp)
    }
}
