/*
 * Pins a widget to the parent's top-start corner, which is the right side in right-to-left
 * layouts, with no margins.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.constraintlayout.compose.ConstrainScope

internal object AtParentStartTop : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
