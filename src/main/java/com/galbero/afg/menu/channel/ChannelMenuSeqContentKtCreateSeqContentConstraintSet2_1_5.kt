/*
 * Places an item itemSpace to the right of filterSpinner and centres it vertically against the
 * spinner.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentKtCreateSeqContentConstraintSet2_1_5(
    private val filterSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(filterSpinner.end, itemSpace)
            top.linkTo(filterSpinner.top)
            // With both top and bottom linked and no fixed height rule, the item keeps its own
            // height and is centred between the spinner's edges.
            bottom.linkTo(filterSpinner.bottom)
        }
    }
}
