/*
 * Constraint block placing a child itemSpace before the start of symmetryEdit, centred vertically
 * on it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class SymmetryEditEndSpaced(
    private val symmetryEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(symmetryEdit.start, itemSpace)
        constrain.top.linkTo(symmetryEdit.top)
        // Top and bottom both link to symmetryEdit, so a shorter child sits at its vertical
        // middle.
        constrain.bottom.linkTo(symmetryEdit.bottom)
    }
}
