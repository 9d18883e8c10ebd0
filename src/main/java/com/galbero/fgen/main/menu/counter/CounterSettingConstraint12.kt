/*
 * Stacks an element 24 dp below currMeas5Edit, sharing its start edge.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class CounterSettingConstraint12(
    private val currMeas5Edit: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope){
        p1.apply {
            start.linkTo(currMeas5Edit.start)
            // This 24 dp gap is wider than the 5 dp stacking gap used by constraints 14, 16 and
            // 18.
            top.linkTo(currMeas5Edit.bottom, 24.dp)

        }
    }
}
