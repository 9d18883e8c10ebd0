/*
 * Constraint block that puts a composable directly under the given polarity spinner. It shares the
 * spinner's start edge and leaves a 5 dp gap below.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BurstGateBesidePolaritySpinner(
    private val polaritySpinner: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(polaritySpinner.start)
            top.linkTo(polaritySpinner.bottom, margin = 5.dp)
        }
    }
}
