/*
 * Places a layout child itemSpace dp left of offsetEdit's start, with its top aligned to amplEdit
 * rather than to offsetEdit. Its horizontal and vertical positions come from different widgets.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentConstraint72(
    val offsetEdit: ConstrainedLayoutReference,
    val itemSpace: Float,
    val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        end.linkTo(offsetEdit.start, itemSpace.dp)
        top.linkTo(amplEdit.top)
    }
}
