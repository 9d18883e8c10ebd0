/*
 * Puts the pulse-1 high-width title itemSpace to the left of its edit.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DPulse1HWidthTitleConstraint(
    private val hWidth1Edit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(hWidth1Edit.start, margin = itemSpace)
            // Linking both top and bottom to the edit centres the title vertically on it, whatever
            // their heights.
            top.linkTo(hWidth1Edit.top)
            bottom.linkTo(hWidth1Edit.bottom)
        }
    }
}
