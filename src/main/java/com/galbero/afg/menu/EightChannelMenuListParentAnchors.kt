/*
 * Pins an element to the parent's end edge and centres it vertically; with no start link, it keeps
 * its own measured width.
 */
package com.galbero.afg.menu

import androidx.constraintlayout.compose.ConstrainScope

internal object EightChannelMenuListParentAnchors : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
