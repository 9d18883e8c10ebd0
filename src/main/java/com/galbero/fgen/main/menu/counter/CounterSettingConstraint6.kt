/*
 * Starts a widget at currMeas2Edit's start edge and 5 dp below it, stacking it left-aligned under
 * that field.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint6(private val currMeas2Edit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(currMeas2Edit.start)
        // The margin sits between currMeas2Edit's bottom and this widget's top.
        scope.top.linkTo(currMeas2Edit.bottom, 5.dp)
    }
}
