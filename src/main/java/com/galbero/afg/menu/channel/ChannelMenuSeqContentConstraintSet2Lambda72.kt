/*
 * Aligns a child's end edge with arbSampleEdit's end and its top with offsetSwitch's top. Its
 * horizontal and vertical positions come from two different references, and no margin is applied.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda72 constructor(
    private val arbSampleEdit: ConstrainedLayoutReference,
    private val offsetSwitch: ConstrainedLayoutReference
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.end.linkTo(arbSampleEdit.end)
        scope.top.linkTo(offsetSwitch.top)
    }
}
