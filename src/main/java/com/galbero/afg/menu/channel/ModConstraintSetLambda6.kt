/*
 * Constraint block that places an element to the right of the captured title, itemSpace after its
 * end; only the top is linked, so the element is top-aligned with the title rather than centred.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModConstraintSetLambda6(
    private val modTitle2: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(modTitle2.end, itemSpace)
        constrain.top.linkTo(modTitle2.top)
    }
}
