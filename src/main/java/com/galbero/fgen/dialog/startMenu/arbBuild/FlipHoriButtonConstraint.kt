/*
 * Sets an element's end 20 dp before the horizontal-flip button's start. Its vertical position
 * comes from x1Edit rather than the button, so it centers on x1Edit's row.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FlipHoriButtonConstraint(
    private val flipHoriButton: ConstrainedLayoutReference,
    private val x1Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            end.linkTo(flipHoriButton.start, margin = 20.dp)
            // Linking top and bottom to the same reference's edges centers the element vertically
            // between them.
            top.linkTo(x1Edit.top)
            bottom.linkTo(x1Edit.bottom)
        }
    }
}
