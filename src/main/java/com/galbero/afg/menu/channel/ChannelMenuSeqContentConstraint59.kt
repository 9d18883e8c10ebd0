package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentConstraint59(private val iqPowerEdit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(iqPowerEdit.start)
        // A fixed 16 dp gap below iqPowerEdit, not itemSpace, with left edges aligned.
        scope.top.linkTo(iqPowerEdit.bottom, margin = 16.dp)
    }
}
