/*
 * Stacks an element below the referenced sync button, with its start edge aligned to the button's
 * start.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class XNQSettingSyncButtonStartConstraint(
    private val syncButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(syncButton.start)
            // A 10 dp margin separates the button's bottom from this element's top.
            top.linkTo(syncButton.bottom, margin = 10.dp)
        }
    }
}
