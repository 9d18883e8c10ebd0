package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins a composable to the parent's top-start corner. As a stateless object, one shared instance
 * serves every caller.
 */
internal object ChannelSeqConstraint25 : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)

            top.linkTo(parent.top)
        }
    }
}
