/*
 * Sets an element's end 20 dp before the undo button's start. Its top and bottom follow x1Edit's
 * edges, which centers it vertically on that row.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class UndoButtonConstraint(
    private val undoButton: ConstrainedLayoutReference,
    private val x1Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            end.linkTo(undoButton.start, margin = 20.dp)
            top.linkTo(x1Edit.top)
            bottom.linkTo(x1Edit.bottom)
        }
    }
}
