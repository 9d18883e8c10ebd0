/*
 * Puts an element on the end side of amplSwitch, itemSpace apart, with tops aligned; only its
 * start and top are linked.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAfterAmplSwitch(private val amplSwitch: ConstrainedLayoutReference,
                                        private val itemSpace: Dp) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(amplSwitch.end, margin = itemSpace)
            // Only the top is linked, so heights may differ freely.
            top.linkTo(amplSwitch.top)
        }
    }
}
