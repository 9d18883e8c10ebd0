/*
 * Places the current-measurement label 5 dp to the left of its field. Because both top and bottom
 * are linked, the label is centred vertically on that field.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 默认影射Curr Meas1的约束
 *
 * @property currMeas1Edit ConstrainedLayoutReference
 */
internal class CounterStatistConstraint7(private val currMeas1Edit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(currMeas1Edit.start, 5.dp)
            top.linkTo(currMeas1Edit.top)
            bottom.linkTo(currMeas1Edit.bottom)
        }
    }
}
