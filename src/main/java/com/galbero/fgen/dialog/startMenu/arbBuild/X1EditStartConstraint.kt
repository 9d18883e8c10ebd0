/*
 * Places an element 50 dp after x1Edit, with its start linked to x1Edit's end. It is centered
 * vertically on x1Edit, so both sit on one row.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class X1EditStartConstraint(
    private val x1Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with (scope) {
            start.linkTo(x1Edit.end, margin = 50.dp)
            top.linkTo(x1Edit.top)
            bottom.linkTo(x1Edit.bottom)
        }
    }
}
