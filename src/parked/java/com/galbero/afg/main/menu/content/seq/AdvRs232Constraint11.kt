/*
 * Stacks a widget itemSpace below the parity bit spinner. Its end sits flush with offsetEdit's
 * end, so the right edges of the two line up.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint11(
    private val offsetEdit: ConstrainedLayoutReference,
    private val parityBitSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(offsetEdit.end)
        constraint.top.linkTo(parityBitSpinner.bottom, margin = itemSpace)
    }
}
