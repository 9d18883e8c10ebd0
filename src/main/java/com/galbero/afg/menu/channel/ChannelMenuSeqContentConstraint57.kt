/*
 * Two lambdas keyed to the center frequency switch: the internal one starts a new row at the
 * parent's start, itemSpace below the switch, and the public one repeats
 * ChannelMenuSeqContentConstraint56's fill layout beside it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelMenuSeqContentConstraint57(
    private val centerFreqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        // Only start and top are linked, so the composable keeps its wrapped size.
        scope.top.linkTo(centerFreqSwitch.bottom,margin = itemSpace)
    }
}

class ChannelMenuSeqContentConstraint57_2(
    private val centerFreqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(centerFreqSwitch.end, margin = itemSpace)
        constrain.end.linkTo(constrain.parent.end)
        // For example, with the switch ending at 120 dp, itemSpace 8 dp and a 400 dp wide parent,
        // the width becomes 400 − 128 = 272 dp.
        constrain.width = Dimension.fillToConstraints
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(centerFreqSwitch.bottom)
        constrain.height = Dimension.fillToConstraints
    }
}
