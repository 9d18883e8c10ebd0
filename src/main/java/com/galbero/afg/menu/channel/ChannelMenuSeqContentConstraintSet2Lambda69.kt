/*
 * Places a child to the left of arbWaveNameEdit, ending itemSpace before the edit's start. Its top
 * and bottom are tied to the edit's edges, so the child is centred vertically against it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda69 constructor(
    private val arbWaveNameEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.end.linkTo(arbWaveNameEdit.start, itemSpace)
        scope.top.linkTo(arbWaveNameEdit.top)
        scope.bottom.linkTo(arbWaveNameEdit.bottom)
    }
}
