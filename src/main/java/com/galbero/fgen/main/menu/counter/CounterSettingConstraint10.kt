/*
 * Places an element 24 dp below currMeas4Edit, with its start edge aligned to currMeas2Edit's
 * start.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class CounterSettingConstraint10(
    private val currMeas2Edit: ConstrainedLayoutReference,
    private val currMeas4Edit: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // The horizontal and vertical anchors come from different references, so the column
            // and the row can change independently.
            start.linkTo(currMeas2Edit.start)
            top.linkTo(currMeas4Edit.bottom, 24.dp)
        }
    }
}
