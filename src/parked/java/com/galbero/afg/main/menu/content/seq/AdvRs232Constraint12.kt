/*
 * Puts a widget just before dataEdit, separated by itemSpace. Its top and bottom are both tied to
 * dataEdit, so it sits vertically centered on that row.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint12(
    private val dataEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(dataEdit.start, margin = itemSpace)
        constraint.top.linkTo(dataEdit.top)
        constraint.bottom.linkTo(dataEdit.bottom)
    }
}
