/*
 * Constraint block placing a child below dutyOrWidthEdit, start-aligned with it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class DutyOrWidthEditBelowSpaced(
    private val dutyOrWidthEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(dutyOrWidthEdit.start)
        // The gap is itemSpace less 3 dp, so an itemSpace of 8 dp leaves 5 dp, and an itemSpace of
        // 3 dp makes the edges touch.
        constrain.top.linkTo(dutyOrWidthEdit.bottom, itemSpace - 3.dp)
    }
}
