/*
 * Sizes the edge-time edit to fill the space to the right of its title, from the parent's top down
 * to the title's bottom.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DPulseEdgeTimeEditConstraint(
    private val edgeTimeTitle: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(edgeTimeTitle.end, margin = itemSpace)
            end.linkTo(parent.end)
            // Both horizontal ends are linked, so fillToConstraints stretches the edit from 5 dp
            // after the title's end to the parent's right edge.
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            bottom.linkTo(edgeTimeTitle.bottom)
            // Height spans from the parent's top to the title's bottom, so the edit's lower edge
            // always matches the title's.
            height = Dimension.fillToConstraints
        }
    }
}
