/*
 * Ends the constrained element 5 dp before the sync button's start edge; tying its top and bottom
 * to the button's centers it vertically beside the button.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SyncButtonSideAndVerticalConstraint(
    private val syncButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(syncButton.start, 5.dp)
        scope.top.linkTo(syncButton.top)
        scope.bottom.linkTo(syncButton.bottom)
    }
}
