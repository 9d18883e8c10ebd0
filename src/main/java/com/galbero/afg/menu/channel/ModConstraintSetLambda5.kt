/*
 * Constraint block that stacks an element beneath the captured title, with start edges aligned and
 * itemSpace as the vertical gap; only the start and top edges are constrained here.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModConstraintSetLambda5(
    private val modTitle1: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(modTitle1.start)
        constrain.top.linkTo(modTitle1.bottom, itemSpace)
    }
}
