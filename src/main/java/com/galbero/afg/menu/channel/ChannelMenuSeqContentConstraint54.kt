package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ChannelMenuSeqContentConstraint54 : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Pins to the parent's bottom-right corner, 10 dp above the bottom.
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom, margin = 10.dp)
    }
}
