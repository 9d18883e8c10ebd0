/*
 * Constraint block placing a child itemSpace before the start of trailingEdit, centred vertically
 * on it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class TrailingEditEndSpaced(
    private val trailingEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // The end-to-start link puts this child before trailingEdit in layout direction, so it
        // appears to its left in left-to-right layouts.
        constrain.end.linkTo(trailingEdit.start, itemSpace)
        constrain.top.linkTo(trailingEdit.top)
        constrain.bottom.linkTo(trailingEdit.bottom)
    }
}
