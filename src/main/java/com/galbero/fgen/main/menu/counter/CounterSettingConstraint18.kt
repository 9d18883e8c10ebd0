/*
 * Stacks an element 5 dp below couplingEdit, sharing its start edge.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class CounterSettingConstraint18(
    private val couplingEdit: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // As in constraints 14 and 16, the start link keeps this element in couplingEdit's
            // column.
            start.linkTo(couplingEdit.start)
            top.linkTo(couplingEdit.bottom ,5.dp)
        }
    }
}
