/*
 * Constraint block that sets a child itemSpace to the right of amplSwitch with tops aligned; only
 * the top is linked, so the child is not centred on amplSwitch.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuContOtherConstraint4(private val amplSwitch: ConstrainedLayoutReference, private val itemSpace: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            start.linkTo(amplSwitch.end, margin = itemSpace)
            top.linkTo(amplSwitch.top)
        }
    }
}
