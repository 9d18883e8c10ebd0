/*
 * Stacks a composable under the filter spinner, start-aligned; one version uses a fixed 10 dp gap
 * and the other derives the gap from itemSpace.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class ChannelMenuSeqContentConstraint6(private val filterSpinner: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(filterSpinner.start)
        scope.top.linkTo(filterSpinner.bottom, margin = 10.dp)
    }
}

class ChannelMenuSeqContentConstraint6_2(
    private val filterSpinner: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(filterSpinner.start)
        // The gap is itemSpace minus 3 dp, so an itemSpace of 13 dp gives the same 10 dp gap as
        // ChannelMenuSeqContentConstraint6, and 8 dp gives 5 dp.
        constrain.top.linkTo(filterSpinner.bottom, margin = itemSpace - 3.dp)
    }
}
