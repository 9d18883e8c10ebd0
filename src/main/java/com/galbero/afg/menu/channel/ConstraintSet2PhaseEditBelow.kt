/*
 * Places a composable below the phase edit field, with start edges aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintSet2PhaseEditBelow(
    private val phaseEdit: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(phaseEdit.start)
            // The 10.dp gap is fixed here rather than taken from an itemSpace parameter.
            top.linkTo(phaseEdit.bottom, 10.dp)
        }
    }
}
