/*
 * Places an item left of harmPhaseEdit, with itemSpace dp between the item's end and the edit's
 * start.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**********************************************************
 * 位于谐波相位左侧，上下对齐
 **********************************************************/
internal class ConstrainHarmPhaseEditEnd(
    private val harmPhaseEdit: ConstrainedLayoutReference,
    private val itemSpace: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        end.linkTo(harmPhaseEdit.start, margin = itemSpace.dp)
        // With both vertical edges anchored to harmPhaseEdit, the item is centred vertically
        // against it.
        top.linkTo(harmPhaseEdit.top)
        bottom.linkTo(harmPhaseEdit.bottom)
    }
}
