/*
 * Pins a composable to the parent's end edge, with its bottom 10 dp above the parent's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object SeqContentEndBottomSecondConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        // The 10 dp margin is fixed here rather than taken from a constructor parameter.
        scope.bottom.linkTo(scope.parent.bottom, 10.dp)
    }
}
