/*
 * Places a child so that it ends itemSpace before offsetEdit's start, while its top lines up with
 * amplEdit's top. Its horizontal and vertical positions come from two different elements.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda73 constructor(
    private val offsetEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val amplEdit: ConstrainedLayoutReference
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.end.linkTo(offsetEdit.start, itemSpace)
        scope.top.linkTo(amplEdit.top)
    }
}
