/*
 * Stretches a composable to fill the area beside the phase title, from itemSpace past the title's
 * end to the parent's end, and exactly as tall as the title.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintSet2PhaseTitleFill(
    private val phaseTitle: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(phaseTitle.end, itemSpace)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            top.linkTo(phaseTitle.top)
            bottom.linkTo(phaseTitle.bottom)
            // The height likewise fills the span between the title's top and bottom edges.
            height = Dimension.fillToConstraints
        }
    }
}
