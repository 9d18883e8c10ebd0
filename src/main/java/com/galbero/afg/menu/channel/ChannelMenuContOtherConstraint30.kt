/*
 * Constraint block that puts a child left of harmAmpEdit with itemSpace between them, its top and
 * bottom tied to harmAmpEdit so it centres vertically on it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuContOtherConstraint30(private val harmAmpEdit: ConstrainedLayoutReference, private val itemSpace: Dp): (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            end.linkTo(harmAmpEdit.start, margin = itemSpace)
            top.linkTo(harmAmpEdit.top)
            bottom.linkTo(harmAmpEdit.bottom)
        }
    }

}
