/*
 * Sets an element's end 20 dp before the vertical-flip button's start. Its top and bottom are tied
 * to x1Edit, so it is vertically centered on x1Edit's row rather than on the button.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FlipVerButtonConstraint(
    private val flipVerButton: ConstrainedLayoutReference,
    private val x1Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            end.linkTo(flipVerButton.start, margin = 20.dp)
            top.linkTo(x1Edit.top)
            bottom.linkTo(x1Edit.bottom)
        }
    }
}
