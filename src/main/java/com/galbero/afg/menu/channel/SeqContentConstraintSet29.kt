/*
 * Anchors one composable horizontally to the offset edit and vertically to the amplitude edit, so
 * its two axes follow separate references.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item before the offset edit, top-aligned with the amplitude edit
 */
internal class SeqContentConstraintSet29(
        private val offsetEdit: ConstrainedLayoutReference,
        private val itemSpace: Dp,
        private val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // The margin leaves itemSpace between this item's end and the offset edit's start.
            end.linkTo(offsetEdit.start, margin = itemSpace)
            top.linkTo(amplEdit.top)
        }
    }
}
