/*
 * Constraint block taking a child's horizontal position from offsetEdit's start and its vertical
 * position from phaseEdit's top.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class OffsetEditStartPhaseEditTop(
    private val offsetEdit: ConstrainedLayoutReference,
    private val phaseEdit: ConstrainedLayoutReference
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(offsetEdit.start)
        // Only top is linked, so the child is top-aligned with phaseEdit, not centred on it.
        constrain.top.linkTo(phaseEdit.top)
    }
}
