/*
 * Stretches an element over the area after bitRateSwitch: horizontally from itemSpace past the
 * switch to the parent's end, vertically from the parent's top to the switch's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainAfterBitRateSwitch(private val bitRateSwitch: ConstrainedLayoutReference,
                                           private val itemSpace: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(bitRateSwitch.end, margin = itemSpace)
            end.linkTo(parent.end)
            // fillToConstraints makes the width equal the gap between these two anchors.
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            bottom.linkTo(bitRateSwitch.bottom)
            height = Dimension.fillToConstraints
        }
    }
}
