/*
 * Constraint block that stacks a child under harmAmpEdit, start edges aligned, with itemSpace from
 * harmAmpEdit's bottom to the child's top.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuContOtherConstraint33(private val harmAmpEdit: ConstrainedLayoutReference, private val itemSpace: Dp): (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            start.linkTo(harmAmpEdit.start)
            top.linkTo(harmAmpEdit.bottom, margin = itemSpace)
        }
    }

}
