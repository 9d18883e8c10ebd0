/*
 * Places a child below arbFilterSpinner, starting at the spinner's start edge and itemSpace
 * beneath its bottom. Only start and top are linked, so the child keeps its own size.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda68 constructor(
    private val arbFilterSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.start.linkTo(arbFilterSpinner.start)
        scope.top.linkTo(arbFilterSpinner.bottom, itemSpace)
    }
}
