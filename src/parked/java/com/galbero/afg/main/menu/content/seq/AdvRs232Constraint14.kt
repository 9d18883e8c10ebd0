/*
 * Places a widget after amplSwitch, itemSpace away, with tops aligned. Only the top is linked, so
 * a widget of a different height hangs from amplSwitch's top rather than centering on it.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint14(
    private val amplSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(amplSwitch.end, margin = itemSpace)
        constraint.top.linkTo(amplSwitch.top)
    }
}
