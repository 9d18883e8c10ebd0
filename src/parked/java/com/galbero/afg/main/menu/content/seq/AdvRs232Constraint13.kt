/*
 * Pins a widget to the parent's start edge, one itemSpace below bitRateValueTitle. The
 * (ConstrainScope) -> Unit supertype is the same type as Function1 used elsewhere.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint13(
    private val bitRateValueTitle: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(constraint.parent.start)
        // itemSpace is passed positionally here, as the margin argument.
        constraint.top.linkTo(bitRateValueTitle.bottom, itemSpace)
    }
}
