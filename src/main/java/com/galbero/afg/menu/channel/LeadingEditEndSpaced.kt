/*
 * Constraint block placing a child itemSpace before the start of leadingEdit and centred on it
 * vertically.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class LeadingEditEndSpaced(
    private val leadingEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) {
        // The margin is applied on this child's end, so itemSpace is the gap between it and
        // leadingEdit.
        constrain.end.linkTo(leadingEdit.start, itemSpace)
        constrain.top.linkTo(leadingEdit.top)
        constrain.bottom.linkTo(leadingEdit.bottom)
    }
}
