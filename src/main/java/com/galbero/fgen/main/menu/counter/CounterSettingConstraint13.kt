/*
 * Right-aligns an element with currMeas5Text's end and centers it vertically on statistEdit's row.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint13(
    private val currMeas5Text: ConstrainedLayoutReference,
    private val statistEdit: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            end.linkTo(currMeas5Text.end)
            // Same pattern as constraint 11: linking top and bottom to one edit field centers this
            // element vertically against it.
            top.linkTo(statistEdit.top)
            bottom.linkTo(statistEdit.bottom)
        }
    }
}
