/*
 * Places an element to the left of dutyTranStateSwitch, with its end itemSpace before the switch's
 * start, and centres it vertically between the switch's top and bottom edges.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ContOther2DutyTranStateEndLink(
    private val dutyTranStateSwitch: ConstrainedLayoutReference,
    private val itemSpace:Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(dutyTranStateSwitch.start, margin = itemSpace)
        p1.top.linkTo(dutyTranStateSwitch.top)
        p1.bottom.linkTo(dutyTranStateSwitch.bottom)
    }
}
