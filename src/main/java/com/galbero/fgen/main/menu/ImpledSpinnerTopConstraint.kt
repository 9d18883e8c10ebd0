/*
 * Pins the constrained element's end to the parent's end edge and aligns its top with the impled
 * spinner's top, putting it at the far end of that row.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ImpledSpinnerTopConstraint(
    private val impledSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(impledSpinner.top)
    }
}
