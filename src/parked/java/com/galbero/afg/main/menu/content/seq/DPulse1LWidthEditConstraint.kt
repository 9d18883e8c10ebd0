/*
 * Stacks the pulse-1 low-width edit itemSpace below the high-width edit.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DPulse1LWidthEditConstraint(
    private val hWidth1Edit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Aligning starts means the two edits share a left edge even when their widths differ.
            start.linkTo(hWidth1Edit.start)
            top.linkTo(hWidth1Edit.bottom, margin = itemSpace)
        }
    }
}
