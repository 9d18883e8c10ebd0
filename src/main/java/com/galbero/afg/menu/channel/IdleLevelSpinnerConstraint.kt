/*
 * Takes the element's horizontal position from one spinner and its vertical position from another.
 * It is a function object for a ConstraintLayout constrainAs block.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IdleLevelSpinnerConstraint(
    private val sourceTypeSpinner: ConstrainedLayoutReference,
    private val idleLevelSpinner: ConstrainedLayoutReference
): (ConstrainScope)-> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope){
            // Sharing the start edge lines this element up in one column with the source-type
            // spinner.
            start.linkTo(sourceTypeSpinner.start)
            top.linkTo(idleLevelSpinner.top)
            bottom.linkTo(idleLevelSpinner.bottom)
        }
    }
}
