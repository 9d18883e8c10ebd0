/*
 * Puts an element right before x2Edit with no margin, its end touching x2Edit's start. Its
 * vertical position comes from x1Edit's top and bottom, centering it on x1Edit's row rather than
 * x2Edit's.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class X2EditConstraint(
    private val x2Edit: ConstrainedLayoutReference,
    private val x1Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            end.linkTo(x2Edit.start)
            top.linkTo(x1Edit.top)
            bottom.linkTo(x1Edit.bottom)
        }
    }
}
