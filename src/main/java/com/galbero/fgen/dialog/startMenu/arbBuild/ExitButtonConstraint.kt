/*
 * Places an element so its end sits 35 dp before the exit button's start. Its top and bottom are
 * tied to the button's edges, so it is vertically centered on the button.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExitButtonConstraint(
    private val exitButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            // The 35 dp margin is the horizontal gap between this element and the exit button.
            end.linkTo(exitButton.start, margin = 35.dp)
            top.linkTo(exitButton.top)
            bottom.linkTo(exitButton.bottom)
        }
    }
}
