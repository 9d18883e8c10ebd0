/*
 * Aligns a widget's end with currMeas1Edit's end and its top with currMeas2Edit's top, taking one
 * anchor from each field.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint4(
    private val currMeas1Edit: ConstrainedLayoutReference,
    private val currMeas2Edit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(currMeas1Edit.end)
        // Only the top is linked, so the widget is top-aligned rather than centred.
        scope.top.linkTo(currMeas2Edit.top)
    }
}
