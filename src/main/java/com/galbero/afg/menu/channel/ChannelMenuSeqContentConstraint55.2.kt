package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

object ChannelMenuSeqContentConstraint55 : (ConstrainScope) -> Unit {
    /**
     * Anchored to the parent's bottom-right corner, with no margins.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(constrain.parent.bottom)
    }
}
