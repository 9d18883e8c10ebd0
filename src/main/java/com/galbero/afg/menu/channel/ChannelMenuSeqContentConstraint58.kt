/*
 * Fills the area beside the IQ power switch below the center frequency switch, and in public form
 * stacks a composable at the parent's start under the center frequency switch.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelMenuSeqContentConstraint58(
    private val iqPowerSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val centerFreqSwitch: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(iqPowerSwitch.end, margin = itemSpace)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
        // The top follows the center frequency switch, not the IQ power switch, so the filled band
        // runs from itemSpace below that switch down to the IQ power switch's bottom.
        scope.top.linkTo(centerFreqSwitch.bottom, margin = itemSpace)
        scope.bottom.linkTo(iqPowerSwitch.bottom)
        scope.height= Dimension.fillToConstraints
    }
}

/**
 * Same links as the internal ChannelMenuSeqContentConstraint57.
 */
class ChannelMenuSeqContentConstraint58_2(
    private val centerFreqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(centerFreqSwitch.bottom, margin = itemSpace)
    }
}
