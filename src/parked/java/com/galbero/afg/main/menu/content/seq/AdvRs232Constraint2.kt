/*
 * Stretches a widget horizontally from itemSpace past bitRateValueTitle's end to the parent's end,
 * and vertically from the parent's top to the title's bottom.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AdvRs232Constraint2(
    private val bitRateValueTitle: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(bitRateValueTitle.end, margin = itemSpace)
        constraint.end.linkTo(constraint.parent.end)
        // fillToConstraints makes the width equal the span between the two horizontal links, not
        // the width of the content.
        constraint.width = Dimension.fillToConstraints
        constraint.top.linkTo(constraint.parent.top)
        constraint.bottom.linkTo(bitRateValueTitle.bottom)
        // The height fills the same way: if the title's bottom sits 40dp below the parent's top,
        // this widget is 40dp tall.
        constraint.height = Dimension.fillToConstraints
    }
}
