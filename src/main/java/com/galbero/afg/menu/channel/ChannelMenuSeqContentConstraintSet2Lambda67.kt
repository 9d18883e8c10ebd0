/*
 * Places a child to the right of arbFilterSpinner, itemSpace past its end edge. Linking both top
 * and bottom to the spinner's edges centres the child vertically on it at the default bias.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

private class ChannelMenuSeqContentConstraintSet2Lambda67 constructor(
    private val arbFilterSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.start.linkTo(arbFilterSpinner.end, itemSpace)
        scope.top.linkTo(arbFilterSpinner.top)
        scope.bottom.linkTo(arbFilterSpinner.bottom)
    }
}
