/*
 * Right-aligns an element with currMeas4Text's end and centers it vertically on inputImpeEdit's
 * row.
 */
package com.galbero.fgen.main.menu.counter

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CounterSettingConstraint11(
    private val currMeas4Text: ConstrainedLayoutReference,
    private val inputImpeEdit: ConstrainedLayoutReference,
):Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            end.linkTo(currMeas4Text.end)
            // Linking both top and bottom to inputImpeEdit centers this element on it, whatever
            // their heights.
            top.linkTo(inputImpeEdit.top)
            bottom.linkTo(inputImpeEdit.bottom)
        }
    }
}
