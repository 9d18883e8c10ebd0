/*
 * Constraint block placing an element 5 dp after the end of the given nav1 reference and
 * stretching it over the parent's full height.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Nav1RelativeConstraints
 *
 * @constructor Create Nav 1 relative constraints lambda
 */
class Nav1RelativeConstraints(private val nav1: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The element's start follows nav1's end, so it shifts whenever nav1's width changes.
            start.linkTo(nav1.end, margin = 5.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
    }

}
