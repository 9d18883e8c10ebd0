/*
 * Pins a composable to the parent's top-start corner with no margins; being an object, it holds no
 * state.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.constraintlayout.compose.ConstrainScope

internal object Rs232TopLeftConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
