/*
 * Stretches an element from the parent's start to menuItemSpace before the right reference's
 * start, and centres it vertically in the parent.
 */
package com.galbero.afg.menu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.galbero.afg.theme.menuItemSpace

private class EightChannelMenuListRowAnchors(private val right: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(right.start, margin = menuItemSpace)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // Without fillToConstraints, the element would keep its measured width and be centred
        // between its two horizontal anchors instead of filling the span.
        scope.width = Dimension.fillToConstraints
    }
}
