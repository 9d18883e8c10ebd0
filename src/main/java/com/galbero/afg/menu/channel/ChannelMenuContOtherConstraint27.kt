/*
 * Constraint block that sets a ConstraintLayout child to the left of waveformDiagram, itemSpace
 * away from its start edge, with both bottoms on one line.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuContOtherConstraint27(private val waveformDiagram: ConstrainedLayoutReference, private val itemSpace: Dp): (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            end.linkTo(waveformDiagram.start, margin = itemSpace)
            bottom.linkTo(waveformDiagram.bottom)
        }
    }
}
