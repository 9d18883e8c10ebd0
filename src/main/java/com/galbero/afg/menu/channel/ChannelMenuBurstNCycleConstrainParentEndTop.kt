package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins a composable to the parent's top-end corner; as a stateless object one instance serves
 * every caller.
 */
internal object ChannelMenuBurstNCycleConstrainParentEndTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
