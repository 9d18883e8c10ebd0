/*
 * Pins a widget to the parent's top-end corner, with no margin on either edge.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.constraintlayout.compose.ConstrainScope

internal object AtParentEndTop : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
