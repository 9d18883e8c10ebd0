/*
 * Places a widget 5 dp before currMeas3Edit's start and centres it vertically on currMeas2Edit, so
 * the horizontal and vertical anchors come from different fields.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint5(
    private val currMeas3Edit: ConstrainedLayoutReference,
    private val currMeas2Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(currMeas3Edit.start, 5.dp)
        // Both vertical links target currMeas2Edit; currMeas3Edit only sets the horizontal
        // position.
        scope.top.linkTo(currMeas2Edit.top)
        scope.bottom.linkTo(currMeas2Edit.bottom)
    }
}
