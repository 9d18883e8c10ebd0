/*
 * Sets an element's end 20 dp before the redo button's start. Its top and bottom are linked to
 * x1Edit, which centers it vertically on x1Edit's row.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RedoButtonConstraint(
    private val redoButton: ConstrainedLayoutReference,
    private val x1Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            end.linkTo(redoButton.start, margin = 20.dp)
            top.linkTo(x1Edit.top)
            bottom.linkTo(x1Edit.bottom)
        }
    }
}
