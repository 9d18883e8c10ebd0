/*
 * Constraint block that pins a layout element to the parent's bottom-end corner with no margins;
 * it captures nothing, so it is a singleton object.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

internal object ModConstraintSet2Lambda10 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(constrain.parent.bottom)
    }
}
