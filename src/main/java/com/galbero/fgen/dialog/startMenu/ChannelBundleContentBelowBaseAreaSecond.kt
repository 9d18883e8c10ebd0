/*
 * Applies the same constraints as ChannelBundleContentBelowBaseArea: below the base channel area,
 * 45dp in from the parent's start, filling to the end.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelBundleContentBelowBaseAreaSecond(
    private val baseChannelArea: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(constraints.parent.start, margin = 45.dp)
        constraints.end.linkTo(constraints.parent.end)
        constraints.top.linkTo(baseChannelArea.bottom)
        // Width fills the space between the inset start and the parent end.
        constraints.width = Dimension.fillToConstraints
    }
}
