/*
 * Starts a new row: the item sits flush with the parent's start and itemSpace below
 * startFreqSwitch's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentKtCreateSeqContentConstraintSet2_1_42(
    private val startFreqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            // Only this vertical link has a margin, so the row gap equals itemSpace.
            top.linkTo(startFreqSwitch.bottom, itemSpace)
        }
    }
}
