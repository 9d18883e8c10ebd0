/*
 * Puts a layout child to the left of arbFilterSpinner, with an itemSpace dp gap before the
 * spinner's start. Linking both top and bottom to the spinner centres the child vertically beside
 * it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentConstraint65(
    val arbFilterSpinner: ConstrainedLayoutReference,
    val itemSpace: Float
) :
    (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        end.linkTo(arbFilterSpinner.start, itemSpace.dp)
        top.linkTo(arbFilterSpinner.top)
        bottom.linkTo(arbFilterSpinner.bottom)
    }
}
