/*
 * Stateless singleton that pins a widget to the parent's top end corner; it takes no references,
 * so one object serves every use.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.constraintlayout.compose.ConstrainScope

object AdvRs232Constraint17 : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(constraint.parent.end)
        constraint.top.linkTo(constraint.parent.top)
    }
}
