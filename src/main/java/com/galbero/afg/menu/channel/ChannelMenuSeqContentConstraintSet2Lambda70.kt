/*
 * Places a child at the parent's start edge, itemSpace below arbSampleSwitch. It lines up
 * horizontally with the parent rather than with the switch.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda70 constructor(
    private val arbSampleSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(arbSampleSwitch.bottom, itemSpace)
    }
}
