/*
 * Places a child to the left of manualSpinner, with itemSpace between the child's end and the
 * spinner's start. Both vertical edges are tied to the spinner's, which centres the child
 * vertically on it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda7 constructor(
    private val manualSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.end.linkTo(manualSpinner.start, itemSpace)
        scope.top.linkTo(manualSpinner.top)
        scope.bottom.linkTo(manualSpinner.bottom)
    }
}
