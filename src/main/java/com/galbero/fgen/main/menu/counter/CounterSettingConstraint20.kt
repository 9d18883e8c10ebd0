/*
 * Centres a widget horizontally in the parent and places it 12 dp below currMeas4Edit.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint20(
    private val currMeas4Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Linking both horizontal edges to the parent centres the widget rather than anchoring it
        // to one side.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(currMeas4Edit.bottom, 12.dp)
    }
}
