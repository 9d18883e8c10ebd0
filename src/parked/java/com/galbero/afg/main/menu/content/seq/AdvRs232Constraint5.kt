/*
 * Starts a new row: the widget shares bitRateSpinner's start edge, so their start edges line up,
 * and it sits itemSpace below the spinner's bottom.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint5(
    private val bitRateSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(bitRateSpinner.start)
        constraint.top.linkTo(bitRateSpinner.bottom, margin = itemSpace)
    }
}
