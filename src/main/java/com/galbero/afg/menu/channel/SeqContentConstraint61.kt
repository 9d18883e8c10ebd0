/*
 * Constraint block that pins a layout child to the parent's bottom-end corner, leaving a 10 dp gap
 * above the bottom edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object SeqContentConstraint61 : (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom, 10.dp)
    }
}
