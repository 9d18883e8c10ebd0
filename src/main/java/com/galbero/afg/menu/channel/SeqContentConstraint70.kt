/*
 * Places a layout child itemSpace dp right of amplSwitch, aligned with the switch's top. Only the
 * top is linked, so the child is not centred on the switch.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentConstraint70(val amplSwitch: ConstrainedLayoutReference, val itemSpace: Float) :
    (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        start.linkTo(amplSwitch.end, itemSpace.dp)
        top.linkTo(amplSwitch.top)
    }
}
