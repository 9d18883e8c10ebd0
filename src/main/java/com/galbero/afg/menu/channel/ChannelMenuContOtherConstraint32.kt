/*
 * Constraint block that puts a child left of harmPhaseEdit with itemSpace between them, its top
 * and bottom tied to harmPhaseEdit so it centres vertically on it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuContOtherConstraint32(private val harmPhaseEdit: ConstrainedLayoutReference, private val itemSpace: Dp): (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            end.linkTo(harmPhaseEdit.start, margin = itemSpace)
            top.linkTo(harmPhaseEdit.top)
            bottom.linkTo(harmPhaseEdit.bottom)
        }
    }

}
