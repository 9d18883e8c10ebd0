/*
 * Places a composable directly beneath the left text reference, with its end edge flush against
 * the parent's end; the reference must belong to the same ConstraintLayout.
 */
package com.galbero.fgen.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SwitchImageVerticalBelowLeftText(private val leftText: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            top.linkTo(leftText.bottom)
            end.linkTo(parent.end)
        }
    }
}
