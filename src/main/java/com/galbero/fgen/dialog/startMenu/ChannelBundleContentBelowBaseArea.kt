/*
 * Lays out content below the base channel area, indented 45dp from the parent's start and
 * stretched to the parent's end.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelBundleContentBelowBaseArea(
    private val baseChannelArea: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(constraints.parent.start, margin = 45.dp)
        constraints.end.linkTo(constraints.parent.end)
        constraints.top.linkTo(baseChannelArea.bottom)
        // Width spans from the 45dp inset to the parent end rather than wrapping content.
        constraints.width = Dimension.fillToConstraints
    }
}
