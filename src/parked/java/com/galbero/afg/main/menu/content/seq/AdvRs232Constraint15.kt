/*
 * Places a widget after amplEdit's end with an itemSpace gap and tops aligned. Only the top is
 * linked, so vertical alignment follows amplEdit's top edge only.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint15(
    private val amplEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(amplEdit.end, margin = itemSpace)
        constraint.top.linkTo(amplEdit.top)
    }
}
