/*
 * Places an element to the left of dutyCycleEdit, ending itemSpace before its start, and centres
 * it vertically by linking top and bottom to dutyCycleEdit's edges.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ContOther2DutyCycleLink(
    private val dutyCycleEdit: ConstrainedLayoutReference,
    private val itemSpace:Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(dutyCycleEdit.start, margin = itemSpace)
        p1.top.linkTo(dutyCycleEdit.top)
        p1.bottom.linkTo(dutyCycleEdit.bottom)
    }
}
