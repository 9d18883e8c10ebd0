/*
 * Stacks an element under phaseEdit: same start edge, with its top itemSpace below phaseEdit's
 * bottom; nothing constrains its end or bottom.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ContOther1PhaseBelowLink(
    private val phaseEdit: ConstrainedLayoutReference,
    private val itemSpace:Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(phaseEdit.start)
        p1.top.linkTo(phaseEdit.bottom, margin = itemSpace)
    }
}
