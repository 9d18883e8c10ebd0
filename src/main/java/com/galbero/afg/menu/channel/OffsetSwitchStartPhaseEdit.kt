/*
 * Constraint block aligning a child's start with offsetSwitch and centring it vertically on
 * phaseEdit.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class OffsetSwitchStartPhaseEdit(
    private val offsetSwitch: ConstrainedLayoutReference,
    private val phaseEdit: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(offsetSwitch.start)
        constrain.top.linkTo(phaseEdit.top)
        // Linking bottom as well as top centres the child on phaseEdit instead of top-aligning it,
        // unlike OffsetEditStartPhaseEditTop.
        constrain.bottom.linkTo(phaseEdit.bottom)
    }
}
