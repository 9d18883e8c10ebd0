/*
 * Places a child under amplEdit, lined up with its start edge and itemSpace below its bottom.
 * There is no end or bottom link, so the child keeps its own measured size.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda65 constructor(
    private val amplEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.start.linkTo(amplEdit.start)
        scope.top.linkTo(amplEdit.bottom, itemSpace)
    }
}
