/*
 * Begins a new row: the item is flush with the parent's start edge and itemSpace below
 * baudRateSwitch's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentKtCreateSeqContentConstraintSet2_1_49(
    private val baudRateSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            // The margin applies only to this vertical link, so the row gap equals itemSpace.
            top.linkTo(baudRateSwitch.bottom, itemSpace)
        }
    }
}
