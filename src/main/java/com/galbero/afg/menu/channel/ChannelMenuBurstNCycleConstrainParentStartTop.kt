package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins a composable to the parent's top-start corner; as a stateless object one instance serves
 * every caller.
 */
internal object ChannelMenuBurstNCycleConstrainParentStartTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
