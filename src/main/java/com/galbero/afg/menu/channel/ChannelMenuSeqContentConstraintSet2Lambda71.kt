/*
 * Places a child itemSpace to the right of amplSwitch, with its top aligned to the switch's top.
 * There is no bottom link, so the child is top-aligned rather than centred.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda71 constructor(
    private val amplSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.start.linkTo(amplSwitch.end, itemSpace)
        scope.top.linkTo(amplSwitch.top)
    }
}
