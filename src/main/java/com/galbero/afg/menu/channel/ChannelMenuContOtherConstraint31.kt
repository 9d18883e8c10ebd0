/*
 * Constraint block that stacks a child beneath phaseEdit, start edges aligned and itemSpace
 * separating phaseEdit's bottom from the child's top; no end or bottom is set.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuContOtherConstraint31(private val phaseEdit: ConstrainedLayoutReference, private val itemSpace: Dp): (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            start.linkTo(phaseEdit.start)
            top.linkTo(phaseEdit.bottom, margin = itemSpace)
        }
    }
}
