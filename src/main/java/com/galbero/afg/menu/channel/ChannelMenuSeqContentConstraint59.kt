/*
 * Stacks a composable 16 dp under the IQ power edit, start-aligned, and in public form repeats
 * ChannelMenuSeqContentConstraint58's fill layout beside the IQ power switch.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.Dimension

internal class ChannelMenuSeqContentConstraint59(private val iqPowerEdit: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(iqPowerEdit.start)
        // This gap is a fixed 16 dp rather than itemSpace, so it does not follow the caller's item
        // spacing.
        scope.top.linkTo(iqPowerEdit.bottom, margin = 16.dp)
    }
}

class ChannelMenuSeqContentConstraint59_2(
    private val iqPowerSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val centerFreqSwitch: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(iqPowerSwitch.end, margin = itemSpace)
        constrain.end.linkTo(constrain.parent.end)
        constrain.width = Dimension.fillToConstraints
        // For example, with the center frequency switch's bottom at 40 dp, itemSpace 8 dp and the
        // IQ power switch's bottom at 90 dp, the filled height is 90 − 48 = 42 dp.
        constrain.top.linkTo(centerFreqSwitch.bottom, margin = itemSpace)
        constrain.bottom.linkTo(iqPowerSwitch.bottom)
        constrain.height = Dimension.fillToConstraints
    }
}
