/*
 * Fills the space to the end of bitRateSwitch: horizontally from itemSpace past the switch's end
 * to the parent's end, and vertically from the parent's top to the switch's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

@Suppress("CheckResult")
internal class SeqContentConstraintSet2_16(
    private val bitRateSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(bitRateSwitch.end, itemSpace)
            end.linkTo(parent.end)
            // The width becomes the distance from the switch's end plus itemSpace to the parent's
            // end.
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            bottom.linkTo(bitRateSwitch.bottom)
            // The height runs from the parent's top down to bitRateSwitch's bottom, so it covers
            // the switch's height plus any gap between the parent's top and the switch's top.
            height = Dimension.fillToConstraints
        }
    }
}
