package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Stacks a composable below prbsTypeSpinner, sharing the spinner's start edge, with an itemSpace
 * gap between the spinner's bottom and this composable's top.
 */
internal class ChannelSeqConstraint23(
    val prbsTypeSpinner: ConstrainedLayoutReference,
    val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(prbsTypeSpinner.start)

            top.linkTo(prbsTypeSpinner.bottom, itemSpace)
        }
    }
}
