/*
 * Places an element on a new row itemSpace below bitRateSwitch.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowBitRateSwitch(private val bitRateSwitch: ConstrainedLayoutReference,
                                           private val itemSpace: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Start is tied to the parent, not the switch, so the row begins at the parent's start
            // edge.
            start.linkTo(parent.start)
            top.linkTo(bitRateSwitch.bottom, margin = itemSpace)
        }
    }
}
