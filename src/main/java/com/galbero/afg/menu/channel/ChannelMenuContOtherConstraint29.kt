/*
 * Constraint block that puts a child left of harmOrderEdit with itemSpace between them; tying top
 * and bottom to harmOrderEdit centres it vertically on that field.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuContOtherConstraint29(private val harmOrderEdit: ConstrainedLayoutReference, private val itemSpace: Dp): (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            end.linkTo(harmOrderEdit.start, margin = itemSpace)
            top.linkTo(harmOrderEdit.top)
            bottom.linkTo(harmOrderEdit.bottom)
        }
    }

}
