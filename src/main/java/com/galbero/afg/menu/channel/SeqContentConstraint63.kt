/*
 * Stretches a layout child over the space right of arbSampleSwitch: horizontally from itemSpace dp
 * past the switch's end to the parent's end, vertically from the parent's top down to the switch's
 * bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SeqContentConstraint63(
    val arbSampleSwitch: ConstrainedLayoutReference,
    val itemSpace: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        start.linkTo(arbSampleSwitch.end, itemSpace.dp)
        end.linkTo(parent.end)
        // The width follows the two horizontal links instead of wrapping content.
        width = Dimension.fillToConstraints
        top.linkTo(parent.top)
        bottom.linkTo(arbSampleSwitch.bottom)
        height = Dimension.fillToConstraints
    }
}
