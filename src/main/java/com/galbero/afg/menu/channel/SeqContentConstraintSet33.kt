/*
 * Same links as SeqContentConstraintSet32, applied to another composable: itemSpace after the
 * source spinner, centred between its top and bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item after the source spinner, vertically centered on it
 */
internal class SeqContentConstraintSet33(
        private val sourceSpinner: ConstrainedLayoutReference,
        private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            start.linkTo(sourceSpinner.end, margin = itemSpace)
            // Both vertical edges are needed; with the top alone the item would top-align instead.
            top.linkTo(sourceSpinner.top)
            bottom.linkTo(sourceSpinner.bottom)
        }
    }
}
