/*
 * Puts a widget before bitRateSpinner with an itemSpace gap. Its top and bottom are both linked to
 * the spinner, so the widget is vertically centered on it.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint4(
    private val bitRateSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(bitRateSpinner.start, margin = itemSpace)
        constraint.top.linkTo(bitRateSpinner.top)
        constraint.bottom.linkTo(bitRateSpinner.bottom)
    }
}
