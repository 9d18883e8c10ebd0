/*
 * Constraint block pinning an element to the parent's start, with top and bottom linked to the
 * parent.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Nav1Constraints
 *
 * @constructor Create Nav 1 constraints
 */
object Nav1Constraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Height fills the space between both vertical links, matching the parent.
            height = Dimension.fillToConstraints
        }
    }
}
