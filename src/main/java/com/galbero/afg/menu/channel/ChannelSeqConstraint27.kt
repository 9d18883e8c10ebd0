/*
 * Places a composable against the parent's start edge and directly under triggerDelaySwitch,
 * separated from the switch's bottom by itemSpace, starting a new row below it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelSeqConstraint27(
    val triggerDelaySwitch: ConstrainedLayoutReference,
    val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)

            top.linkTo(triggerDelaySwitch.bottom, itemSpace)
        }
    }
}
