/*
 * Constraint block that pins an element's end and bottom edges to the parent, placing it in the
 * bottom-end corner.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope

class ContNoiseEndBottomToParent() : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
