/*
 * Right-aligns a widget to couplingText's end edge and centres it vertically on freqRangeEdit, for
 * use as a ConstraintLayout constrain block.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint19(
    private val couplingText: ConstrainedLayoutReference,
    private val freqRangeEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(couplingText.end)
        // Linking both top and bottom to freqRangeEdit centres the widget on that row.
        scope.top.linkTo(freqRangeEdit.top)
        scope.bottom.linkTo(freqRangeEdit.bottom)
    }
}
