/*
 * Places an element to the left of the referenced sync-mode spinner, with a 5 dp gap between its
 * end and the spinner's start.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QQSettingSyncModeSpinnerConstraint(
    private val syncModeSpinner: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(syncModeSpinner.start, margin = 5.dp)
            top.linkTo(syncModeSpinner.top)
            // Linking both vertical edges to the spinner centres the element on it, whatever their
            // heights.
            bottom.linkTo(syncModeSpinner.bottom)
        }
    }
}
