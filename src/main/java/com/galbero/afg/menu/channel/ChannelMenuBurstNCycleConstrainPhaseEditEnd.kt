/*
 * Places a composable on the start side of the phase edit field, itemSpace before it, vertically
 * centered on the field.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuBurstNCycleConstrainPhaseEditEnd(
    private val phaseEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(phaseEdit.start, itemSpace)
        scope.top.linkTo(phaseEdit.top)
        // Linking both top and bottom to the field's edges centers this item vertically on it.
        scope.bottom.linkTo(phaseEdit.bottom)
    }
}
