/*
 * Stretches a composable across the span from offsetSwitch's start to offsetEdit's end, and
 * anchors it 10 dp above the parent's bottom edge.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

@Suppress("CheckResult")
internal class SeqContentConstraintSet1_74(
    private val offsetSwitch: ConstrainedLayoutReference,
    private val offsetEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(offsetSwitch.start)
            end.linkTo(offsetEdit.end)
            // fillToConstraints sets the width to the distance between the two linked anchors
            // rather than the content's own width, so the element follows both references.
            width = Dimension.fillToConstraints
            bottom.linkTo(parent.bottom, 10.dp)
        }
    }
}
