/*
 * Places a composable itemSpace to the right of amplSwitch's end and aligns its top with
 * amplSwitch's top, so the two sit side by side.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelSeqConstraint28(
    val amplSwitch: ConstrainedLayoutReference,
    val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(amplSwitch.end, itemSpace)

            top.linkTo(amplSwitch.top)
        }
    }
}
