/*
 * Applies the same two links as SeqContentConstraintSet3: the item shares the amplitude edit's
 * start edge and sits 16 dp below it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item below the amplitude edit, start-aligned with it
 */
internal class SeqContentConstraintSet30(
        private val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Called with the target's scope, it adds links and returns nothing.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            start.linkTo(amplEdit.start)
            top.linkTo(amplEdit.bottom, margin = 16.dp)
        }
    }
}
