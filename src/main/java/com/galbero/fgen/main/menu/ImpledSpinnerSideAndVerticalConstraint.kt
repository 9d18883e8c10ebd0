/*
 * Ends the constrained element 5 dp before the impled spinner's start edge; linking both its top
 * and bottom to the spinner's centers it vertically on the spinner.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ImpledSpinnerSideAndVerticalConstraint(
    private val impledSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(impledSpinner.start, 5.dp)
        scope.top.linkTo(impledSpinner.top)
        scope.bottom.linkTo(impledSpinner.bottom)
    }
}
