/*
 * Pins a constrained composable to its parent's top-start corner, leaving end, bottom and size
 * unconstrained.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.constraintlayout.compose.ConstrainScope

internal object BaseChannelAreaTopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(constraints.parent.start)
        constraints.top.linkTo(constraints.parent.top)
    }
}
