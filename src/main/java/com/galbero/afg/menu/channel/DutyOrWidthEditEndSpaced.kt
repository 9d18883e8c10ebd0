/*
 * Constraint block putting a child itemSpace before the start of dutyOrWidthEdit, centred
 * vertically on it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class DutyOrWidthEditEndSpaced(
    private val dutyOrWidthEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(dutyOrWidthEdit.start, itemSpace)
        // Top and bottom both tie to dutyOrWidthEdit, so the child is centred on it rather than
        // top-aligned.
        constrain.top.linkTo(dutyOrWidthEdit.top)
        constrain.bottom.linkTo(dutyOrWidthEdit.bottom)
    }
}
