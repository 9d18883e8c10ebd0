/*
 * Constraint block that pins a layout element to the parent's top-start corner, with no margin on
 * either edge.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

internal object ModConstraintSet2Lambda1 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constrain.parent.top)
    }
}
