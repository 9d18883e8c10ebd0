/*
 * Places an element 150 dp past the referenced spinner's end edge. It is a function object, so it
 * can be passed directly to a ConstraintLayout constrainAs block.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CyclesSpinnerConstraint(
    private val cyclesSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.linkTo(cyclesSpinner.end, margin = 150.dp)
            // Linking both top and bottom centers the element vertically on the spinner.
            top.linkTo(cyclesSpinner.top)
            bottom.linkTo(cyclesSpinner.bottom)
        }
    }
}
