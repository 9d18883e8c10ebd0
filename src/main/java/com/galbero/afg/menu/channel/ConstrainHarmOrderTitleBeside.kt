/*
 * Lays an item to the right of harmOrderTitle with an itemSpace dp gap, while its vertical
 * position follows phaseEdit rather than the title.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**********************************************************
 * 位于harmOrderTitle右侧，与phaseEdit上下对齐
 **********************************************************/
internal class ConstrainHarmOrderTitleBeside(
    private val harmOrderTitle: ConstrainedLayoutReference,
    private val itemSpace: Float,
    private val phaseEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(harmOrderTitle.end, margin = itemSpace.dp)
        // Tying both top and bottom to phaseEdit centres the item on that row's height.
        top.linkTo(phaseEdit.top)
        bottom.linkTo(phaseEdit.bottom)
    }
}
