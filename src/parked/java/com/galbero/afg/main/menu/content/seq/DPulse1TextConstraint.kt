/*
 * Places the pulse-1 heading just below the amplitude edit, ending at that edit's start.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DPulse1TextConstraint(
    private val amplEdit: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(amplEdit.start)
            // The 10 dp is fixed here rather than taken from itemSpace, so it stays 10 dp if the
            // shared gap changes.
            top.linkTo(amplEdit.bottom, margin = 10.dp)
        }
    }
}
