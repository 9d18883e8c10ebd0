/*
 * Pins a composable to the parent's bottom-end corner; as a stateless object one instance serves
 * every caller.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

internal object ChannelMenuBurstNCycleConstrainParentEndBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
