/*
 * Places a composable 10 dp below the given phase edit, with its start inset 20 dp from the edit's
 * start edge, so it sits indented.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BurstInfiniteBelowPhaseEdit(
    private val phaseEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(phaseEdit.start, margin = 20.dp)
            top.linkTo(phaseEdit.bottom, margin = 10.dp)
        }
    }
}
