/*
 * Places a layout child to the right of arbSampleSwitch, itemSpace away, filling the space to the
 * parent's end and from the parent's top down to the switch's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda64 constructor(
    private val arbSampleSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.start.linkTo(arbSampleSwitch.end, itemSpace)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints makes the width match the gap between the start and end anchors.
        scope.width = Dimension.fillToConstraints

        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(arbSampleSwitch.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
