package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places an item to the left of offsetEdit, with itemSpace between them, and aligns its top with
 * amplEdit.
 */
class ChannelMenuSeqContentConstraint52(
    private val offsetEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(offsetEdit.start, margin = itemSpace)
        constrain.top.linkTo(amplEdit.top)
    }
}
