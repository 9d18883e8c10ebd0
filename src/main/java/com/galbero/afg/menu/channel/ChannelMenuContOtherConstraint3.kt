/*
 * Constraint block that stacks a ConstraintLayout child under freqSwitch, start edges aligned,
 * with itemSpace between freqSwitch's bottom and the child's top.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuContOtherConstraint3(private val freqSwitch: ConstrainedLayoutReference, private val itemSpace: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            start.linkTo(freqSwitch.start)
            top.linkTo(freqSwitch.bottom, margin = itemSpace)
        }
    }
}
