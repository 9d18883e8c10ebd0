package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places a composable to the left of offsetEdit, its end itemSpace before offsetEdit's start, and
 * takes its top from amplEdit rather than offsetEdit, lining it up with that row.
 */
internal class ChannelSeqConstraint20(
    val offsetEdit: ConstrainedLayoutReference,
    val itemSpace: Dp,
    val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(offsetEdit.start, itemSpace)

            top.linkTo(amplEdit.top)
        }
    }
}
