/*
 * Stacks an element 5 dp below inputImpeEdit, sharing its start edge.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class CounterSettingConstraint14(
    private val inputImpeEdit : ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // Only start and top are set, leaving the end and bottom unconstrained.
            start.linkTo(inputImpeEdit.start)
            top.linkTo(inputImpeEdit.bottom, 5.dp)
        }
    }
}
