/*
 * Places a widget under amplEdit with its end aligned to amplEdit's end. The gap is a fixed 10.dp
 * rather than a spacing value passed in.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint3(
    private val amplEdit: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(amplEdit.end)
        constraint.top.linkTo(amplEdit.bottom, margin = 10.dp)
    }
}
