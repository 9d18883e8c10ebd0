/*
 * Aligns an element's end with cyclesTitle's end and centers it vertically on idleLevelSpinner, so
 * it lines up in a column with the title and in a row with the spinner.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *    end.linkTo(cyclesTitle.end)
 *    top.linkTo(idleLevelSpinner.top)
 *    bottom.linkTo(idleLevelSpinner.bottom)
 */
internal class BurstNCycleConstraintSet2Lambda12(
    private val cyclesTitle: ConstrainedLayoutReference,
    private val idleLevelSpinner: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            end.linkTo(cyclesTitle.end)
            // Linking both top and bottom to the same spinner's edges centers this element on it;
            // dropping either link pins it to the remaining edge.
            top.linkTo(idleLevelSpinner.top)
            bottom.linkTo(idleLevelSpinner.bottom)
        }
    }

}
