/*
 * Places a composable before the IQ sample rate edit, itemSpace away and vertically centered on
 * it, and in public form stacks one itemSpace under the IQ power edit, start-aligned.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentConstraint60(
    private val iqSampleRateEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(iqSampleRateEdit.start, margin = itemSpace)
        scope.top.linkTo(iqSampleRateEdit.top)
        scope.bottom.linkTo(iqSampleRateEdit.bottom)
    }
}

/**
 * Same links as ChannelMenuSeqContentConstraint59, except the gap below the edit is itemSpace
 * instead of 16 dp.
 */
class ChannelMenuSeqContentConstraint60_2(
    private val iqPowerEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(iqPowerEdit.start)
        constrain.top.linkTo(iqPowerEdit.bottom, margin = itemSpace)
    }
}
