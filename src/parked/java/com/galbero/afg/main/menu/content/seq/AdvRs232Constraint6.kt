/*
 * Places a widget before dataBitSpinner, itemSpace apart, centered vertically by tying its top and
 * bottom to the spinner's. This is the same pattern as the bit rate and stop bit rows.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint6(
    private val dataBitSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(dataBitSpinner.start, margin = itemSpace)
        constraint.top.linkTo(dataBitSpinner.top)
        constraint.bottom.linkTo(dataBitSpinner.bottom)
    }
}
