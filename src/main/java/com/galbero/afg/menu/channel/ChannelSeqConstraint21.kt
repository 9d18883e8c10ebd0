package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Stacks a composable under amplEdit, aligned with amplEdit's start edge and separated from
 * amplEdit's bottom by itemSpace, so the two form a left-aligned column.
 */
internal class ChannelSeqConstraint21(
    val amplEdit: ConstrainedLayoutReference,
    val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(amplEdit.start)

            top.linkTo(amplEdit.bottom, itemSpace)
        }
    }
}
