/*
 * Places a widget after offsetSwitch with an itemSpace gap and a shared top edge. Heights that
 * differ from offsetSwitch's are not centered, since only the top is linked.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AdvRs232Constraint16(
    private val offsetSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(offsetSwitch.end, margin = itemSpace)
        constraint.top.linkTo(offsetSwitch.top)
    }
}
