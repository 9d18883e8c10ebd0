/*
 * Stacks an element under phaseEdit: the start edges line up, and the top sits itemSpace below
 * phaseEdit's bottom; end and bottom are left unconstrained.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ContOther2PhaseBelowLink(
    private val phaseEdit: ConstrainedLayoutReference,
    private val itemSpace:Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(phaseEdit.start)
        p1.top.linkTo(phaseEdit.bottom, margin = itemSpace)
    }
}
