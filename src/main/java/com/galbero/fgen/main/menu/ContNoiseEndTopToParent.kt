/*
 * Constraint block that pins an element's end and top edges to the parent, placing it in the
 * top-end corner.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope

private class ContNoiseEndTopToParent() : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
