/*
 * Constraint block aligning a child's end edge with freqEdit's end and its top with offsetSwitch's
 * top, so it sits in freqEdit's column on offsetSwitch's row.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuContOtherConstraint5(private val freqEdit: ConstrainedLayoutReference, private val offsetSwitch: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            end.linkTo(freqEdit.end)
            top.linkTo(offsetSwitch.top)
        }
    }
}
