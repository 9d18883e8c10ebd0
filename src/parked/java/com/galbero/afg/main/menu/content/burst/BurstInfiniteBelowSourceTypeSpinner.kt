/*
 * Places a composable 10 dp below the given source type spinner, sharing its start edge. The
 * constraint set uses it to stack the trigger-out spinner beneath.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BurstInfiniteBelowSourceTypeSpinner(
    private val sourceTypeSpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(sourceTypeSpinner.start)
            top.linkTo(sourceTypeSpinner.bottom, margin = 10.dp)
        }
    }
}
