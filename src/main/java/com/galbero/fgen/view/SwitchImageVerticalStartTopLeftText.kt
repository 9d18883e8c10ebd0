/*
 * Puts a composable just below the left text, with their start edges aligned; the reference must
 * come from the same ConstraintLayout.
 */
package com.galbero.fgen.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SwitchImageVerticalStartTopLeftText(private val leftText: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            start.linkTo(leftText.start)
            top.linkTo(leftText.bottom)
        }
    }
}
