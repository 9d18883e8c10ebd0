package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Puts a composable itemSpace to the left of prbsTypeSpinner. Linking both its top and its bottom
 * to the spinner centres it vertically on the spinner's height.
 */
internal class ChannelSeqConstraint22(
    val prbsTypeSpinner: ConstrainedLayoutReference,
    val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(prbsTypeSpinner.start, itemSpace)

            top.linkTo(prbsTypeSpinner.top)
            bottom.linkTo(prbsTypeSpinner.bottom)
        }
    }
}
