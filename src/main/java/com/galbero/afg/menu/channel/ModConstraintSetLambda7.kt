/*
 * Constraint block that stacks an element below the captured edit reference, with start edges
 * aligned and a fixed 16 dp vertical gap instead of a passed-in spacing.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModConstraintSetLambda7(
    private val modEdit2: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(modEdit2.start)
        constrain.top.linkTo(modEdit2.bottom, 16.dp)
    }
}
