/*
 * Pins a composable to the parent's top-end corner with no margins, as one shared stateless
 * object.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

internal object SweepConstraintSet1_18 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
