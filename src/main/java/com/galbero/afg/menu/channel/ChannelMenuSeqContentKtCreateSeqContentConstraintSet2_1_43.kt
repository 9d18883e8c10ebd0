/*
 * Puts an item itemSpace to the right of amplSwitch, top-aligned with that switch.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentKtCreateSeqContentConstraintSet2_1_43(
    private val amplSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(amplSwitch.end, itemSpace)
            // Only the top is linked, so the item keeps its own measured height and may extend
            // below the switch.
            top.linkTo(amplSwitch.top)
        }
    }
}
