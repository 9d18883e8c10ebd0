/*
 * Puts one composable before the source spinner, with itemSpace between them, and centres it
 * vertically on the spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item before the source spinner, vertically centered on it
 */
internal class SeqContentConstraintSet31(
        private val sourceSpinner: ConstrainedLayoutReference,
        private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            end.linkTo(sourceSpinner.start, margin = itemSpace)
            // Tying the item's top and bottom to the spinner's own edges centres it vertically,
            // whatever their heights.
            top.linkTo(sourceSpinner.top)
            bottom.linkTo(sourceSpinner.bottom)
        }
    }
}
