/*
 * Constraint block placing a child below phaseEdit with a gap of itemSpace minus 3 dp,
 * start-aligned with it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class PhaseEditBelowAdjusted(
    private val phaseEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(phaseEdit.start)
        // With itemSpace of 10 dp the top sits 7 dp under phaseEdit's bottom, whereas
        // PhaseEditBelowSpacing uses the full itemSpace.
        constrain.top.linkTo(phaseEdit.bottom, itemSpace - 3.dp)
    }
}
