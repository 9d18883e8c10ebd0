/*
 * Constraint block placing a child itemSpace below phaseEdit, start-aligned with it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class PhaseEditBelowSpacing(
    private val phaseEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(phaseEdit.start)
        // No end or bottom link is set, so the child keeps its own size and only its top-start
        // corner is fixed.
        constrain.top.linkTo(phaseEdit.bottom, itemSpace)
    }
}
