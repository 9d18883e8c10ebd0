/*
 * Puts a layout child left of manualSpinner, ending itemSpace dp before the spinner's start. Its
 * top and bottom follow the spinner's top and bottom, so it is centred vertically beside it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentConstraint7(
    val manualSpinner: ConstrainedLayoutReference,
    val itemSpace: Float
) :
    (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        end.linkTo(manualSpinner.start, itemSpace.dp)
        top.linkTo(manualSpinner.top)
        bottom.linkTo(manualSpinner.bottom)
    }
}
