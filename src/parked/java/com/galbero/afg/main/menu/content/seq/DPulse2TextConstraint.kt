/*
 * Places the pulse-2 heading just below the offset edit, ending at that edit's start.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DPulse2TextConstraint(
    private val offsetEdit: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(offsetEdit.start)
            // This hard-coded 10 dp margin ignores the shared itemSpace, matching the gap used for
            // the pulse-1 heading.
            top.linkTo(offsetEdit.bottom, margin = 10.dp)
        }
    }
}
