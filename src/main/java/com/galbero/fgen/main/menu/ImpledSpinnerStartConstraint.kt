/*
 * Starts the constrained element 5 dp after the impled spinner's end edge and top-aligns it with
 * the spinner, with no bottom link, so it is not centered.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ImpledSpinnerStartConstraint(
    private val impledSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(impledSpinner.end, 5.dp)
        scope.top.linkTo(impledSpinner.top)
    }

}
