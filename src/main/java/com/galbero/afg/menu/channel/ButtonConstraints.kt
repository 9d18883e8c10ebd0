/*
 * Constraint block for ConstraintLayout's constrainAs that spans an element from the given
 * button's start to the parent's end, top-aligned.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * ButtonConstraints
 *
 * @constructor Create Button constraints lambda
 */
class ButtonConstraints(private val button: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(button.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // Width fills the span between both horizontal links, so it follows the button's start
            // position.
            width = Dimension.fillToConstraints
        }
    }

}
