/*
 * Constraint block that places an element before syncButton, with its end 5 dp ahead of the
 * button's start.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class QQSettingSyncButtonLeft(val syncButton: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            end.linkTo(syncButton.start, margin = 5.dp)
            // Top and bottom follow syncButton, so the element shares the button's row.
            top.linkTo(syncButton.top)
            bottom.linkTo(syncButton.bottom)
        }
    }
}
