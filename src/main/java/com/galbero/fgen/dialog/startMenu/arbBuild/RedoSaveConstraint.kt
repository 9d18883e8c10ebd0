/*
 * Stretches an element across the parent with 30 dp side margins. Vertically it fills the space
 * from 15 dp below the redo button to 25 dp above the save button.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RedoSaveConstraint(
    private val redoButton: ConstrainedLayoutReference,
    private val saveButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            start.linkTo(parent.start, margin = 30.dp)
            end.linkTo(parent.end, margin = 30.dp)
            top.linkTo(redoButton.bottom, margin = 15.dp)
            bottom.linkTo(saveButton.top, margin = 25.dp)
            // fillToConstraints sizes the element to the space left between its anchors; for
            // example, a 400 dp wide parent gives 400 − 30 − 30 = 340 dp of width.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}
