/*
 * Constraint block that sets an element itemSpace after the captured spinner's end edge; because
 * its top and bottom both link to the spinner's top and bottom, the element is centred vertically
 * on that spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModConstraintSet2Lambda12(
    private val modShapeSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(modShapeSpinner.end, itemSpace)
        constrain.top.linkTo(modShapeSpinner.top)
        constrain.bottom.linkTo(modShapeSpinner.bottom)
    }
}
