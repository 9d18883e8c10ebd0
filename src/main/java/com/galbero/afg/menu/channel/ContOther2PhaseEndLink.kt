/*
 * Places an element to the left of phaseEdit, with its end itemSpace before phaseEdit's start, and
 * centres it vertically by linking both top and bottom to phaseEdit.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ContOther2PhaseEndLink(
    private val phaseEdit: ConstrainedLayoutReference,
    private val itemSpace:Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(phaseEdit.start, margin = itemSpace)
        p1.top.linkTo(phaseEdit.top)
        p1.bottom.linkTo(phaseEdit.bottom)
    }
}
