/*
 * Places a composable below the period edit. Its start is inset 20 dp from the edit's start, and
 * its top sits 10 dp below the edit's bottom.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PeriodEditStartBottom(private val periodEdit: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(periodEdit.start, margin = 20.dp)
        scope.top.linkTo(periodEdit.bottom, margin = 10.dp)
    }
}
