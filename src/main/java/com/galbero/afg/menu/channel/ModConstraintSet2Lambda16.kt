/*
 * Constraint block that stacks an element below the captured spinner, with start edges aligned and
 * itemSpace of vertical gap; its rules are the same as those in ModConstraintSet2Lambda11.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModConstraintSet2Lambda16(
    private val modSourceSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(modSourceSpinner.start)
        constrain.top.linkTo(modSourceSpinner.bottom, itemSpace)
    }
}
