package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

internal object ChannelMenuSeqContentConstraint55 : (ConstrainScope) -> Unit {

    /**
     * Needs no references, so one shared object pins to the parent's top-left.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
