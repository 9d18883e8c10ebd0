/*
 * Places a widget so it ends at the shared centre guideline and sits 8 dp below currMeas1Edit, for
 * use as a ConstraintLayout constrain block.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class CounterSettingConstraint2(
    private val centerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val currMeas1Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only the end is linked, so the whole widget sits on the start side of the guideline.
        scope.end.linkTo(centerGuideline)
        scope.top.linkTo(currMeas1Edit.bottom, 8.dp)
    }
}
