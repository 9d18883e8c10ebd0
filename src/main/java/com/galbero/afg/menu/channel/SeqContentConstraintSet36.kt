package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item below the edge time edit, start-aligned with the source spinner
 */
internal class SeqContentConstraintSet36(
        private val sourceSpinner: ConstrainedLayoutReference,
        private val edgeTimeEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // The column comes from the source spinner, while the vertical anchor is the edge time
            // edit.
            start.linkTo(sourceSpinner.start)
            // The gap is a fixed 10.dp below the edit, independent of itemSpace.
            top.linkTo(edgeTimeEdit.bottom, margin = 10.dp)
        }
    }
}
