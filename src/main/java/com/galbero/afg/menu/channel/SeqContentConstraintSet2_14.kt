/*
 * Stretches a composable from 55 dp past offsetSwitch's start to offsetEdit's end, and anchors it
 * 3 dp above the parent's bottom.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

@Suppress("CheckResult")
internal class SeqContentConstraintSet2_14(
    private val offsetSwitch: ConstrainedLayoutReference,
    private val offsetEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The 55 dp start margin indents this element compared with
            // SeqContentConstraintSet1_74, which links the same anchors without a margin and sits
            // 10 dp above the bottom.
            start.linkTo(offsetSwitch.start, 55.dp)
            end.linkTo(offsetEdit.end)
            // With fillToConstraints the width is the span between the two anchors minus the
            // margin, so the element is 55 dp narrower than the unindented span.
            width = Dimension.fillToConstraints
            bottom.linkTo(parent.bottom, 3.dp)
        }
    }
}
