/*
 * Aligns an item's start edge with offsetSwitch's start, with no margin, so the item shares that
 * column.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**********************************************************
 * 与偏移按钮起始边对齐，与phaseEdit上下对齐
 **********************************************************/
internal class ConstrainOffsetSwitchStart(
    private val offsetSwitch: ConstrainedLayoutReference,
    private val phaseEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(offsetSwitch.start)
        // Its vertical position comes from phaseEdit instead, and anchoring top and bottom there
        // centres it on the phase row.
        top.linkTo(phaseEdit.top)
        bottom.linkTo(phaseEdit.bottom)
    }
}
