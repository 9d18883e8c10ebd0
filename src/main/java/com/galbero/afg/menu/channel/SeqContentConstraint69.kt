/*
 * Places a layout child at the parent's start edge, itemSpace dp below arbSampleSwitch. The Float
 * is read as dp, so 12f gives a 12 dp gap.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentConstraint69(
    val arbSampleSwitch: ConstrainedLayoutReference,
    val itemSpace: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        start.linkTo(parent.start)
        top.linkTo(arbSampleSwitch.bottom, itemSpace.dp)
    }
}
