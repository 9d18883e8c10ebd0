/*
 * A function object that can serve as a Compose ConstraintLayout constrainAs block, placing a
 * composable just after cyclesSpinner.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于 cyclesSpinner 右侧（间距 5dp），顶端与其对齐
 */
internal class BurstCyclesSpinnerLeadingConstraint(
    private val cyclesSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        // Only the top is linked, so the vertical position follows the spinner's top and the
        // bottom stays free.
        constrain.start.linkTo(cyclesSpinner.end, 5.dp)
        constrain.top.linkTo(cyclesSpinner.top)
    }
}
