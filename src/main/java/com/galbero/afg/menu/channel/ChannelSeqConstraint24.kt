package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Puts a composable itemSpace to the left of edgeTimeEdit. Linking its top and bottom to
 * edgeTimeEdit's edges centres it vertically on that field.
 */
internal class ChannelSeqConstraint24(
    val edgeTimeEdit: ConstrainedLayoutReference,
    val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(edgeTimeEdit.start, itemSpace)

            top.linkTo(edgeTimeEdit.top)
            bottom.linkTo(edgeTimeEdit.bottom)
        }
    }
}
