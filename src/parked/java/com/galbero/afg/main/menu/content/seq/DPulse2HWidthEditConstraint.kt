/*
 * Places the second pulse's high-width edit itemSpace below the pulse-2 heading.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DPulse2HWidthEditConstraint(
    private val offsetEdit: ConstrainedLayoutReference,
    private val pulse2Text: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Only the end is linked, so the edit keeps its own width, and its right edge follows
            // the offset edit's right edge.
            end.linkTo(offsetEdit.end)
            top.linkTo(pulse2Text.bottom, margin = itemSpace)
        }
    }
}
