/*
 * Fills the region beside sampleSwitch, beginning itemSpace after it and ending at the parent's
 * end edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainAfterSampleSwitch(private val sampleSwitch: ConstrainedLayoutReference,
                                          private val itemSpace: Dp) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(sampleSwitch.end, margin = itemSpace)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            bottom.linkTo(sampleSwitch.bottom)
            // The element spans from the parent's top to sampleSwitch's bottom, so both edges of
            // its height are fixed by anchors.
            height = Dimension.fillToConstraints
        }
    }
}
