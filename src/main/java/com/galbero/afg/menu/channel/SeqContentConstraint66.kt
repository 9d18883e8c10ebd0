/*
 * Puts a layout child to the right of arbFilterSpinner, with an itemSpace dp gap after its end.
 * Its top and bottom are tied to the spinner's, which centres it vertically.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentConstraint66(val arbFilterSpinner: ConstrainedLayoutReference, val itemSpace: Float) :
    (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        start.linkTo(arbFilterSpinner.end, itemSpace.dp)
        top.linkTo(arbFilterSpinner.top)
        bottom.linkTo(arbFilterSpinner.bottom)
    }
}
