/*
 * Pins an item to the parent's top-left corner by linking its start and top to the parent with no
 * margin.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

internal object ChannelMenuSeqContentKtCreateSeqContentConstraintSet2_1_40 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
