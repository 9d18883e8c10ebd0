package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

object ChannelMenuSeqContentConstraint56 : (ConstrainScope) -> Unit {
    /**
     * Anchored to the parent's top-left corner, with no margins.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constrain.parent.top)
    }
}
