/*
 * Constraint block placing a child itemSpace below phaseEdit and start-aligned, setting the same
 * links as PhaseEditBelowSpacing.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class PhaseEditBelowSpacingAlt(
    private val phaseEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(phaseEdit.start)
        // Without the 3 dp reduction of PhaseEditBelowAdjusted, an itemSpace of 8 dp leaves an 8
        // dp gap.
        constrain.top.linkTo(phaseEdit.bottom, itemSpace)
    }
}
