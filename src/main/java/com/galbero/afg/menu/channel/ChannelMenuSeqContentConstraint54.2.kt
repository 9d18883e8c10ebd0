package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuSeqContentConstraint54(
    private val amplFormatSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    /**
     * Pinning both top and bottom to amplFormatSpinner centers this vertically on it, itemSpace to
     * its left.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(amplFormatSpinner.start, margin = itemSpace)
        constrain.top.linkTo(amplFormatSpinner.top)
        constrain.bottom.linkTo(amplFormatSpinner.bottom)
    }
}
