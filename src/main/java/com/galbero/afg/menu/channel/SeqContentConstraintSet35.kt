/*
 * Centres one composable vertically on the edge time edit and ends it itemSpace before that edit's
 * start.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item before the edge time edit, vertically centered on it
 */
internal class SeqContentConstraintSet35(
        private val edgeTimeEdit: ConstrainedLayoutReference,
        private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // There is no start link, so this end link alone sets the horizontal position.
            end.linkTo(edgeTimeEdit.start, margin = itemSpace)
            top.linkTo(edgeTimeEdit.top)
            bottom.linkTo(edgeTimeEdit.bottom)
        }
    }
}
