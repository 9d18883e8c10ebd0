package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuSeqContentConstraint6(
    private val filterSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(filterSpinner.start)
        // The gap is 3.dp tighter than itemSpace. For example, itemSpace 10.dp gives 7.dp below
        // filterSpinner.
        constrain.top.linkTo(filterSpinner.bottom, margin = itemSpace - 3.dp)
    }
}
