/*
 * Constraint block that pins a layout child to the parent's top-start corner, with no margin on
 * either edge.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

internal object SeqContentConstraint62 : (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }
}
