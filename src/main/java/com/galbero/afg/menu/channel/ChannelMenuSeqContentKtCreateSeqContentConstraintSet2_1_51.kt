/*
 * Aligns an item's end edge with baudRateEdit's end and takes its vertical position from
 * offsetSwitch's top, combining two references.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelMenuSeqContentKtCreateSeqContentConstraintSet2_1_51(
    private val baudRateEdit: ConstrainedLayoutReference,
    private val offsetSwitch: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // There is no margin, so both end edges coincide exactly.
            end.linkTo(baudRateEdit.end)
            top.linkTo(offsetSwitch.top)
        }
    }
}
