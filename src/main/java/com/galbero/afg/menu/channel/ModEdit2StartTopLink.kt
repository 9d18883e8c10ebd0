package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Aligns the start with modEdit2 and places the item below it, separated by itemSpace.
 */
internal class ModEdit2StartTopLink(
    private val modEdit2: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // Only the start edge is linked, so the item keeps its own width and extends rightward
            // from modEdit2's start.
            start.linkTo(modEdit2.start)
            top.linkTo(modEdit2.bottom, itemSpace)
        }
    }

}
