/*
 * Places a child to the left of arbFilterSpinner, with its end itemSpace before the spinner's
 * start. Because both top and bottom are linked to the spinner's edges, the child is centred
 * vertically on it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda66 constructor(
    private val arbFilterSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.end.linkTo(arbFilterSpinner.start, itemSpace)
        scope.top.linkTo(arbFilterSpinner.top)
        scope.bottom.linkTo(arbFilterSpinner.bottom)
    }
}
