/*
 * Stretches a composable over the space after the center frequency switch, from the parent's top
 * down to the switch's bottom, and also supplies a parent top-start anchor.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelMenuSeqContentConstraint56(
    private val centerFreqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(centerFreqSwitch.end, margin = itemSpace)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints makes the width span from the switch's end plus itemSpace to the
        // parent's end, instead of wrapping the content.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(centerFreqSwitch.bottom)
        // Height likewise fills the band between the parent's top and the switch's bottom.
        scope.height= Dimension.fillToConstraints
    }
}

object ChannelMenuSeqContentConstraint56_2 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constrain.parent.top)
    }
}
