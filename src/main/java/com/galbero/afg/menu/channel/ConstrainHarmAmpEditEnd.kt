/*
 * Places an item left of harmAmpEdit, with its end itemSpace dp before the edit's start.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**********************************************************
 * 位于谐波幅值左侧，上下对齐
 **********************************************************/
internal class ConstrainHarmAmpEditEnd(
    private val harmAmpEdit: ConstrainedLayoutReference,
    private val itemSpace: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        end.linkTo(harmAmpEdit.start, margin = itemSpace.dp)
        // Linking both top and bottom to the edit centres the item vertically on it, even when
        // their heights differ.
        top.linkTo(harmAmpEdit.top)
        bottom.linkTo(harmAmpEdit.bottom)
    }
}
