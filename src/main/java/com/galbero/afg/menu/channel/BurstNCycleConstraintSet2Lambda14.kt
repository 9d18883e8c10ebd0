/*
 * Places an element after idleLevelSpinner's end edge, separated by itemSpace, with the two top
 * edges aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *    start.linkTo(idleLevelSpinner.end,itemSpace)
 *    top.linkTo(idleLevelSpinner.top)
 */
internal class BurstNCycleConstraintSet2Lambda14(
    private val idleLevelSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
):Function1<ConstrainScope, Unit>{
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            start.linkTo(idleLevelSpinner.end, itemSpace)
            // Only the top is linked vertically, so the element keeps its own height and is not
            // centered on the spinner.
            top.linkTo(idleLevelSpinner.top)
        }
    }

}
