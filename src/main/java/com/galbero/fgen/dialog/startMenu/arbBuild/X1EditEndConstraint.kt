/*
 * Puts an element directly before x1Edit with no margin, its end touching x1Edit's start. Its top
 * and bottom are tied to x1Edit, centering it vertically on x1Edit.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class X1EditEndConstraint(
    private val x1Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            end.linkTo(x1Edit.start)
            top.linkTo(x1Edit.top)
            bottom.linkTo(x1Edit.bottom)
        }
    }
}
