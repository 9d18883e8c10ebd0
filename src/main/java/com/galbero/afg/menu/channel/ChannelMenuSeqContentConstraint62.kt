/*
 * Pins a ConstraintLayout child to the parent's bottom-end corner, raised 3.dp above the bottom
 * edge, with no margin at the end.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ChannelMenuSeqContentConstraint62 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(constrain.parent.bottom, margin = 3.dp)
    }
}
