/*
 * Right-aligns an element with statistText's end and centers it vertically on HFsupperEdit's row.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint17(
    private val statistText: ConstrainedLayoutReference,
    private val HFsupperEdit: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            end.linkTo(statistText.end)
            // Top and bottom both link to HFsupperEdit, so the vertical position follows that
            // field if it moves.
            top.linkTo(HFsupperEdit.top)
            bottom.linkTo(HFsupperEdit.bottom)
        }
    }
}
