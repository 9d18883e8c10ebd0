/*
 * Constraint block that stacks an element directly under the captured spinner, with start edges
 * aligned and itemSpace as the vertical gap; the element's end edge is left unconstrained.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModConstraintSet2Lambda11(
    private val modSourceSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(modSourceSpinner.start)
        constrain.top.linkTo(modSourceSpinner.bottom, itemSpace)
    }
}
