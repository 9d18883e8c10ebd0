/*
 * Constraint block that places an element before the captured spinner, ending itemSpace ahead of
 * its start edge; its top and bottom both link to the spinner, so the element is vertically
 * centred beside it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModConstraintSet2Lambda13(
    private val modShapeSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(modShapeSpinner.start, itemSpace)
        constrain.top.linkTo(modShapeSpinner.top)
        constrain.bottom.linkTo(modShapeSpinner.bottom)
    }
}
