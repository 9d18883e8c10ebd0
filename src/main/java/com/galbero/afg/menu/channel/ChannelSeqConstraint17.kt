/*
 * Places a composable against the parent's start edge and directly below bitRateSwitch, with an
 * itemSpace gap, when passed as a ConstraintLayout constrainAs block.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelSeqConstraint17(
    val bitRateSwitch: ConstrainedLayoutReference,
    val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)

            top.linkTo(bitRateSwitch.bottom, itemSpace)
        }
    }
}
