/*
 * Pins a constrained composable to its parent's bottom-end corner, leaving start, top and size
 * unconstrained.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.constraintlayout.compose.ConstrainScope

internal object BaseChannelAreaBottomEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.end.linkTo(constraints.parent.end)
        constraints.bottom.linkTo(constraints.parent.bottom)
    }
}
