/*
 * Constraint block that spans an element across the parent's full width, starting 20 dp below
 * trigOutButton.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class QQSettingFullWidthBelowTrigOut(val trigOutButton: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            // Start and end both link to the parent, so the parent bounds the element
            // horizontally.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(trigOutButton.bottom, margin = 20.dp)
        }
    }
}
