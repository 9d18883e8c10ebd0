package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChannelMenuSeqContentConstraint59(
    private val iqPowerSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val centerFreqSwitch: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Width fills from itemSpace past iqPowerSwitch to the parent's end.
        constrain.start.linkTo(iqPowerSwitch.end, margin = itemSpace)
        constrain.end.linkTo(constrain.parent.end)
        constrain.width = Dimension.fillToConstraints
        // The top follows centerFreqSwitch, not iqPowerSwitch. The bottom follows iqPowerSwitch,
        // and the height fills that span.
        constrain.top.linkTo(centerFreqSwitch.bottom, margin = itemSpace)
        constrain.bottom.linkTo(iqPowerSwitch.bottom)
        constrain.height = Dimension.fillToConstraints
    }
}
