package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentConstraint6(private val filterSpinner: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(filterSpinner.start)
        // Next row is left-aligned with filterSpinner, a fixed 10 dp below it rather than
        // itemSpace.
        scope.top.linkTo(filterSpinner.bottom, margin = 10.dp)
    }
}
