/*
 * Stacks an element under dutyTranStateSwitch: the start edges line up, and the top sits itemSpace
 * below the switch's bottom; end and bottom stay unconstrained.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ContOther2DutyTranStateBelowLink(
    private val dutyTranStateSwitch: ConstrainedLayoutReference,
    private val itemSpace:Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(dutyTranStateSwitch.start)
        p1.top.linkTo(dutyTranStateSwitch.bottom, margin = itemSpace)
    }
}
