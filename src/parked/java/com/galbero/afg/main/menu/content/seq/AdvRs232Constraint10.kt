/*
 * Sets a widget's end against the stop bit spinner's start, with an itemSpace gap, and aligns it
 * vertically with the parity bit spinner.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint10(
    private val stopBitSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val parityBitSpinner: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(stopBitSpinner.start, margin = itemSpace)
        // Linking both top and bottom to the same widget centers this one on that widget's height.
        constraint.top.linkTo(parityBitSpinner.top)
        constraint.bottom.linkTo(parityBitSpinner.bottom)
    }
}
