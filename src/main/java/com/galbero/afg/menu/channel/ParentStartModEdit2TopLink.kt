package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Offsets the start 95dp from the parent and places the item below modEdit2, separated by itemSpace.
 */
internal class ParentStartModEdit2TopLink(
    private val modEdit2: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // The 95dp offset is measured from the parent, not modEdit2, so the item stays put
            // even if modEdit2 moves sideways.
            start.linkTo(parent.start, 95.dp)
            top.linkTo(modEdit2.bottom, itemSpace)
        }
    }

}
