/*
 * Places a ConstraintLayout child just before iqSampleRateEdit, leaving an itemSpace gap between
 * them.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChannelMenuSeqContentConstraint61(
    private val iqSampleRateEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(iqSampleRateEdit.start, margin = itemSpace)
        // Linking both top and bottom to iqSampleRateEdit centres this child vertically against
        // that reference's height.
        constrain.top.linkTo(iqSampleRateEdit.top)
        constrain.bottom.linkTo(iqSampleRateEdit.bottom)
    }
}
