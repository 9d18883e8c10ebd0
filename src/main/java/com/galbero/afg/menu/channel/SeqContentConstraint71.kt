/*
 * Aligns a layout child's end edge with arbSampleEdit's end and its top with offsetSwitch's top.
 * Its horizontal position comes from one widget and its row from another.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SeqContentConstraint71(
    val arbSampleEdit: ConstrainedLayoutReference,
    val offsetSwitch: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) = with(anchor) {
        end.linkTo(arbSampleEdit.end)
        top.linkTo(offsetSwitch.top)
    }
}
