/*
 * Constraint block that places an element horizontally between the left and right references, with
 * small negative margins on both sides. Linking both top and bottom to the parent centres it
 * vertically.
 */
package com.galbero.afg.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class EightChannelMenuListPairAnchors(private val left: ConstrainedLayoutReference,
                                              private val right: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(left.end, margin = (-2).dp)
        scope.end.linkTo(right.start, margin = (-1).dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
