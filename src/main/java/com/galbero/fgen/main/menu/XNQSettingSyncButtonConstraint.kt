/*
 * Places an element to the left of the referenced sync button, with its end 5 dp from the button's
 * start.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingSyncButtonConstraint(
    private val syncButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(syncButton.start, margin = 5.dp)
            top.linkTo(syncButton.top)
            // Linking top and bottom to the button centres the element vertically on it.
            bottom.linkTo(syncButton.bottom)
        }
    }
}
