/*
 * Constraint block placing a child in offsetEdit's column, with start edges aligned, and on
 * phaseEdit's row.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuContOtherConstraint28(private val offsetEdit: ConstrainedLayoutReference, private val phaseEdit: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            start.linkTo(offsetEdit.start)
            top.linkTo(phaseEdit.top)
            // With top and bottom both tied to phaseEdit, the child is centred vertically on it.
            bottom.linkTo(phaseEdit.bottom)
        }
    }

}
