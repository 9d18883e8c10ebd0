/*
 * Pins the constrained element's end to the parent's end edge and aligns its top with the invert
 * button's top, so both share one row.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class InvertButtonTopConstraint(
    private val invertButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(invertButton.top)
    }
}
