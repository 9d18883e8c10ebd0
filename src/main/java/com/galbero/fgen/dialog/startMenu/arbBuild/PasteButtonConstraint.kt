package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Next link of the button chain in x1Edit's row: ends 20dp before pasteButton, vertically centred on
 * x1Edit, like the other chain constraints.
 */
internal class PasteButtonConstraint(
    private val pasteButton: ConstrainedLayoutReference,
    private val x1Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            end.linkTo(pasteButton.start, margin = 20.dp)
            top.linkTo(x1Edit.top)
            bottom.linkTo(x1Edit.bottom)
        }
    }
}
