/*
 * Right-aligns an element with inputImpeText's end and centers it vertically on couplingEdit's
 * row.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint15(
    private val inputImpeText: ConstrainedLayoutReference,
    private val couplingEdit: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // Aligning ends rather than starts keeps this element right-justified against
            // inputImpeText, whatever their widths.
            end.linkTo(inputImpeText.end)
            top.linkTo(couplingEdit.top)
            bottom.linkTo(couplingEdit.bottom)

        }
    }
}
