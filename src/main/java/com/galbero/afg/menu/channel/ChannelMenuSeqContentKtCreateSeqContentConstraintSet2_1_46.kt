/*
 * Anchors an item to the parent's bottom-right corner, flush with the end edge and lifted 3 dp
 * above the bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ChannelMenuSeqContentKtCreateSeqContentConstraintSet2_1_46 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, 3.dp)
        }
    }
}
