package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuSeqContentConstraint60(
    private val iqPowerEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    /**
     * Left-aligned with iqPowerEdit and one itemSpace below it.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(iqPowerEdit.start)
        constrain.top.linkTo(iqPowerEdit.bottom, margin = itemSpace)
    }
}
