/*
 * Places an element at the parent's start, just under the base channel area.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelBundleContentTopBelowBaseArea(
    private val baseChannelArea: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(constraints.parent.start)
        // The negative margin lifts the top 10dp above the area's bottom, overlapping it.
        constraints.top.linkTo(baseChannelArea.bottom, margin = (-10).dp)
    }
}
