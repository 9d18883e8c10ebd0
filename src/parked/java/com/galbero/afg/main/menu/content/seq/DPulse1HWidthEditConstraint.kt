/*
 * Places the first pulse's high-width edit itemSpace (5 dp in the set) below the pulse-1 heading.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DPulse1HWidthEditConstraint(
    private val amplEdit: ConstrainedLayoutReference,
    private val pulse1Text: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Only the end is linked, so the edit keeps its own width and its right edge lines up
            // with the amplitude edit's.
            end.linkTo(amplEdit.end)
            top.linkTo(pulse1Text.bottom, margin = itemSpace)
        }
    }
}
