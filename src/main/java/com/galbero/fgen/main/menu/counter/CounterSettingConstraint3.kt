/*
 * Places a widget 8 dp before currMeas2Edit's start edge and centres it vertically on that field.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint3(private val currMeas2Edit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(currMeas2Edit.start, 8.dp)
        // Top and bottom both link to currMeas2Edit, which centres the widget on it.
        scope.top.linkTo(currMeas2Edit.top)
        scope.bottom.linkTo(currMeas2Edit.bottom)
    }
}
