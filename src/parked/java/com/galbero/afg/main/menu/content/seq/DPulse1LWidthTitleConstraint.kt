/*
 * Puts the pulse-1 low-width title itemSpace to the left of the low-width edit.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DPulse1LWidthTitleConstraint(
    private val lWidth1Edit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(lWidth1Edit.start, margin = itemSpace)
            // Top and bottom are both linked, so the title is centred vertically on the edit
            // rather than top-aligned.
            top.linkTo(lWidth1Edit.top)
            bottom.linkTo(lWidth1Edit.bottom)
        }
    }
}
