/*
 * Stacks an element 5 dp below statistEdit, sharing its start edge.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class CounterSettingConstraint16(
    private val statistEdit: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            start.linkTo(statistEdit.start)
            // The 5 dp gap matches constraints 14 and 18, which stack elements under inputImpeEdit
            // and couplingEdit.
            top.linkTo(statistEdit.bottom, 5.dp)
        }
    }
}
